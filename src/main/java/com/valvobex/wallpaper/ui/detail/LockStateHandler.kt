package com.valvobex.wallpaper.ui.detail

/**
 * The buttons read the lock state themselves, so a null value changes nothing.
 */
internal class LockStateHandler(private val activity: WallpaperDetailTestActivity) :
    (Boolean?) -> Unit {

    override fun invoke(isLocked: Boolean?) {
        activity.updateButtons()
    }
}
