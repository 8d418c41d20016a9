/*
 * Decides what a click on a TextView does: it shows the unlock dialog or applies the wallpaper
 * with false, based on the activity's unlock flags.
 */
package com.valvobex.wallpaper.ui.detail

import android.widget.TextView
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager

internal class AuthorClickHandler(private val activity: WallpaperDetailTestActivity) :
    (TextView) -> Unit {

    override fun invoke(view: TextView) {
        // Since needUnlock must be true, this holds only when isUnlocked is false and remove-ads
        // is not purchased; with isUnlocked true, the wallpaper is applied.
        if ((!activity.isUnlocked || !activity.needUnlock) && activity.needUnlock && !SubscribeManager.isRemoveAdsPurchased()) {
            activity.showUnlockDialog()
        } else {
            activity.getApplyViewModel().applyWallpaper(activity.getHostActivity(), false)
        }
    }
}
