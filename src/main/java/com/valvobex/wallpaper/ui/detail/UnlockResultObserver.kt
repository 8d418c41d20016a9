package com.valvobex.wallpaper.ui.detail

import android.os.Bundle

internal class UnlockResultObserver(
    private val activity: WallpaperDetailActivity
) : (Bundle?) -> Unit {
    override fun invoke(bundle: Bundle?) {
        // The flag is set before the call, so the unlock is retried when the page resumes.
        activity.pendingSubscribeCheck = true
        retrofit2.a.openCoinsCenter(activity, "unlock", bundle, true)
    }
}
