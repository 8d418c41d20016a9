/*
 * Reloads a native ad into the given container whenever an ad reports a click, choosing by kind.
 * Kind 0 loads the main-page bottom banner for a MainFragment, 1 loads the coins-checkout ad for a
 * CoinsCheckoutDialogFragment, and any other value loads the not-enough-coins ad for a
 * CoinsNotEnoughDialogFragment. Each branch casts the fragment, so a fragment that doesn't match
 * its kind throws ClassCastException. Kinds other than 0 also need the container to be a CardView.
 */
package com.valvobex.wallpaper.ui.main

import app.ad.AdCallback2
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.valvobex.wallpaper.misc.ad.MainBottomNativeBannerAd
import com.valvobex.wallpaper.misc.ad.UnlockCoinCheckoutNativeAd
import com.valvobex.wallpaper.misc.ad.UnlockCoinNotEnoughNativeAd
import com.valvobex.wallpaper.ui.unlock.CoinsCheckoutDialogFragment
import com.valvobex.wallpaper.ui.unlock.CoinsNotEnoughDialogFragment

class AdBannerBinder(
    val fragment: Fragment, val container: FrameLayout, val kind: Int
) : AdCallback2() {
    override fun onAdClicked(posId: String) {
        when (kind) {
            0 -> {
                val f = fragment as MainFragment
                // Loads only while the fragment is added and resumed, so the view lifecycle it
                // hands over exists. A click that arrives after the fragment paused loads nothing.
                if (f.isAdded && f.isResumed) {
                    MainBottomNativeBannerAd.loadInto(container, f.viewLifecycleOwner.lifecycle)
                }
            }

            1 -> {
                val f = fragment as CoinsCheckoutDialogFragment
                if (f.isAdded && f.isResumed) {
                    UnlockCoinCheckoutNativeAd.loadInto(
                        container as CardView, f.viewLifecycleOwner.lifecycle
                    )
                }
            }

            else -> {
                val f = fragment as CoinsNotEnoughDialogFragment
                if (f.isAdded && f.isResumed) {
                    UnlockCoinNotEnoughNativeAd.loadInto(
                        container as CardView, f.viewLifecycleOwner.lifecycle
                    )
                }
            }
        }
    }
}
