/*
 * Handles message 14 for a native-ad control and ignores every other what value. A remove-ads
 * purchase reports the ad unavailable. Otherwise a loaded ad is reported as loaded, and an ad not
 * yet loaded is shown in the control's activity, with a failed show reported as unavailable.
 */
package com.applovin.exoplayer2.l

// The last kind of the Handler.Callback a0_2: the native-ad refresh handler of another version of
// UpdateNativeAdControl (this version's UpdateNativeAdControl keeps its own refreshHandler and
// members of other names). Nothing builds an a0_2 with this kind, so this file stays out of the
// build (see the README).

import android.os.Message
import com.valvobex.wallpaper.ui.puzzle.UpdateNativeAdControl
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager

fun handleNativeAdRefresh(b: Any, msg: Message): Boolean {
                // b must be an UpdateNativeAdControl; anything else throws ClassCastException
                // before msg.what is read.
                val control = b as UpdateNativeAdControl
                when (msg.what) {
                    14 -> {
                        // An active remove-ads purchase takes priority over any loaded ad.
                        if (SubscribeManager.isRemoveAdsPurchased()) {
                            // ads removed by subscription
                            control.onNativeAdUnavailable()
                        } else {
                            // With no ad object nothing is reported, so callers get neither
                            // callback.
                            control.nativeAd?.let {
                                // A loaded ad is only reported, never shown here. An unloaded one
                                // is shown only while the control has an activity, so with no
                                // activity neither callback runs.
                                if (it.isLoaded) {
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
                // Every message, including unknown ones, is marked handled here.
                return true
}
