package com.valvobex.wallpaper.ui.detail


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
        if (listener.rewarded) {
            activity.detailViewModel.emitProgress(272)
            // The overlay plays its unlock animation; its end (refreshEvent) grants the gift.
            activity.detailViewModel.emitClose()
        } else {
            activity.onMysteryUnlockFailed()
        }
    }
}
