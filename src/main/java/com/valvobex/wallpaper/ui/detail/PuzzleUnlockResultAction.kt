package com.valvobex.wallpaper.ui.detail

internal class PuzzleUnlockResultAction(
    private val activity: WallpaperDetailActivity
) : () -> Unit {
    /**
     * The exit ad attempt is queued through runAfterAd instead of being shown directly.
     */
    override fun invoke() {
        activity.runAfterAd(PuzzleExitAdAction(activity))
    }
}
