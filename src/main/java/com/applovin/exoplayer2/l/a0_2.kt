/*
 * Routes Handler messages to one of two UI objects, chosen by a, with b as that object. Kind 2
 * treats b as a LuckyLayout and runs a blink loop. Any other kind treats b as an
 * UpdateNativeAdControl and handles message 14. A b of the wrong type makes the cast throw.
 */
package com.applovin.exoplayer2.l

import android.os.Handler
import android.os.Message

import com.valvobex.wallpaper.ui.coins.lucky.view.LuckyLayout
import com.valvobex.wallpaper.ui.puzzle.UpdateNativeAdControl
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager

class a0_2 (@JvmField val b: Any, @JvmField val a: Int) :
    Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        // Kinds 0 (ExoPlayer's playback handler) and 1 (its ListenerSet) are library callbacks,
        // in LibraryInternals.kt, which stays out of the build.
        when (a) {
            2 -> { // LuckyLayout
                val view = b as LuckyLayout
                // message 11 flips the bitmap and re-posts itself every 500 ms
                if (msg.what != 11) {
                    return false
                }
                // Each pass swaps the bitmap and redraws.
                view.alternateBitmap = !view.alternateBitmap
                view.invalidate()
                // Re-posting 11 keeps the loop going every 500 ms. Returning false lets the
                // Handler's own handleMessage see the message too.
                view.blinkHandler.sendEmptyMessageDelayed(
                    11,
                    500L
                )
                return false
            }
            else -> { // UpdateNativeAdControl
                val control = b as UpdateNativeAdControl
                when (msg.what) {
                    14 -> {
                        if (SubscribeManager.isRemoveAdsPurchased()) {
                            // ads removed by subscription
                            control.onNativeAdUnavailable()
                        } else {
                            // With a null nativeAd, nothing is reported.
                            control.nativeAd?.let {
                                if (it.isLoaded()) {
                                    control.onNativeAdLoaded()
                                } else control.activity?.let { activity ->
                                    val isShow = it.show(activity)
                                    if (!isShow) {
                                        control.onNativeAdUnavailable()
                                    }
                                }
                            }
                        }
                    }
                    else -> {}
                }
                // Every message for this kind counts as handled, even ones other than 14.
                return true
            }
        }
    }
}
