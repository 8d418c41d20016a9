/*
 * Toggles the author label. If the label is showing, it is hidden. Otherwise the same unlock check
 * as AuthorClickHandler runs, and the wallpaper is applied with true.
 */
package com.valvobex.wallpaper.ui.detail

import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import com.valvobex.view.gone

internal class AuthorVisibilityHandler(private val activity: WallpaperDetailTestActivity) :
    (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        // Hiding the label ends the call, so no unlock check or apply happens on this tap.
        if (activity.binding.tvWallpaperAuthor.isShown) {
            activity.binding.tvWallpaperAuthor.gone()
        } else {
            // This is true only for needUnlock true, isUnlocked false and no remove-ads purchase.
            if ((!activity.isUnlocked || !activity.needUnlock) && activity.needUnlock && !SubscribeManager.isRemoveAdsPurchased()) {
                activity.showUnlockDialog()
            } else {
                activity.getApplyViewModel().applyWallpaper(activity.getHostActivity(), true)
            }
        }
    }
}
