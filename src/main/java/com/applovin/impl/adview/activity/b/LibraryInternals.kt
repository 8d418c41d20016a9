/*
 * Forwards a click to d_2.v, casting target to d_2, data to Activity and extra to n. Any
 * mismatched argument throws ClassCastException before the handler runs.
 */
package com.applovin.impl.adview.activity.b

// The AppLovin SDK's own click handler that the shrunk build merged into m_2 as its kind 0. It is
// the SDK's private internals under shrunk names, and nothing of the app builds an m_2 with this
// kind, so this file stays out of the build (see the README).

import android.app.Activity
import android.view.View
import com.applovin.impl.sdk.n

fun dispatchSdkClick(target: Any, data: Any, extra: Any, view: View) {
                d_2.v(
                    target as d_2,
                    (data as Activity),
                    (extra as n),
                    view
                )
}
