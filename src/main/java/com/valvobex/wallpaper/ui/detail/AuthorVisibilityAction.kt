package com.valvobex.wallpaper.ui.detail

import com.bumptech.glide.ViewBindingUtils
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager

/** Hides the author label when it is shown; otherwise unlocks the wallpaper or shows the next step. */
internal class AuthorVisibilityAction(
    private val activity: WallpaperDetailActivity
) : (Unit) -> Unit {

    override fun invoke(u: Unit) {
        // A visible author label takes priority, and this tap only hides it.
        if (activity.binding.tvWallpaperAuthor.isShown) {
            ViewBindingUtils.hide(activity.binding.tvWallpaperAuthor)
        } else if (activity.isMystery && activity.isLockedWallpaper) {
            activity.viewModel.unlockWallpaper(activity.activityContext, true)
        } else if (!activity.isLockedWallpaper || SubscribeManager.isRemoveAdsPurchased()) {
            activity.viewModel.unlockWallpaper(activity.activityContext, true)
        } else {
            // Locked, not mystery and no ad removal, so the next step is shown instead of
            // unlocking.
            activity.showNextStep()
        }
    }
}
