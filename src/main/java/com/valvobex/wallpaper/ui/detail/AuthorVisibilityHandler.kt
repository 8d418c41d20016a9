package com.valvobex.wallpaper.ui.detail

import com.bumptech.glide.g_2
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager

/**
 * If the author label is showing, this call hides it. Otherwise the tap follows the same
 * unlock-or-apply rule as AuthorClickHandler, passing true.
 */
internal class AuthorVisibilityHandler(private val activity: WallpaperDetailTestActivity) :
    (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        if (activity.binding.tvWallpaperAuthor.isShown) {
            g_2.K(activity.binding.tvWallpaperAuthor)
        } else {
            // This reduces to needUnlock && !isUnlocked; the remove-ads purchase skips the unlock
            // dialog.
            if ((!activity.isUnlocked || !activity.needUnlock) && activity.needUnlock && !SubscribeManager.isRemoveAdsPurchased()) {
                activity.showUnlockDialog()
            } else {
                activity.getApplyViewModel().applyWallpaper(activity.getHostActivity(), true)
            }
        }
    }
}
