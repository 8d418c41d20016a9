package com.valvobex.wallpaper.ui.detail

internal class PuzzleUnlockResultAction(
    private val activity: WallpaperDetailActivity
) : () -> Unit {
    /**
     * The exit ad attempt is queued through runIfAlive instead of being shown directly.
     */
    override fun invoke() {
        activity.runIfAlive(PuzzleExitAdAction(activity))
    }
}
