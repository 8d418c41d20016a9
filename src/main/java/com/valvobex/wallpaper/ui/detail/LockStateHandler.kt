package com.valvobex.wallpaper.ui.detail

/**
 * A null lock state is passed to updateLockState unchanged.
 */
internal class LockStateHandler(private val activity: WallpaperDetailTestActivity) :
    (Boolean?) -> Unit {

    override fun invoke(isLocked: Boolean?) {
        activity.updateLockState(isLocked)
    }
}
