package com.valvobex.wallpaper.ui.detail

import com.valvobex.wallpaper.Event

/**
 * Runs when the mystery-detail ad is closed: when rewarded, logs the action and posts the dismiss
 * event, otherwise falls back to the ad-unavailable handling.
 */
internal class MysteryDetailAdClosedAction(
    private val listener: MysteryDetailAdListener,
    private val activity: WallpaperDetailActivity
) : () -> Unit {

    override fun invoke() {
        // Only a rewarded close counts. A close without a reward takes the same path as an ad that
        // never showed.
        if (listener.isRewarded) {
            activity.coinsCenterViewModel.logAction(272)
            // A new Event each time, so observers handle this dismiss once, apart from any earlier
            // one.
            activity.coinsCenterViewModel.dismissEvent.value = Event(Unit)
        } else {
            activity.onAdUnavailable()
        }
    }
}
