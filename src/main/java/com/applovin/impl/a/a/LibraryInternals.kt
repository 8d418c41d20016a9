/*
 * Forwards a view click to one of three SDK handlers by selector, casting target to the type that
 * handler takes. Selectors other than 0, 1 and 2 do nothing, and a target of the wrong type throws
 * ClassCastException.
 */
package com.applovin.impl.a.a

// The AppLovin SDK's own click handlers that the shrunk build merged into ClickDispatcher as its
// selectors 0 to 2 (an ad view's click, a MAX native ad's click). They are the SDK's private
// internals under shrunk names, and nothing of the app builds a ClickDispatcher with these
// selectors, so this file stays out of the build (see the README).

import android.view.View
import com.applovin.impl.a.a.b.a.c_2
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView

fun dispatchSdkClick(target: Any, selector: Int, v: View) {
    when (selector) {
            0 -> a_2.f(target as a_2, v)
            1 -> c_2.a(target as c_2, v)
            2 -> MaxNativeAdView.b(target as MaxNativeAd, v)
    }
}
