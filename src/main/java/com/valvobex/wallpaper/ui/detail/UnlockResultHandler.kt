/*
 * Sets pendingRefresh on the activity, then opens the coins center with "unlock", the given bundle
 * and true.
 */
package com.valvobex.wallpaper.ui.detail

import android.os.Bundle

internal class UnlockResultHandler(private val activity: WallpaperDetailTestActivity) :
    (Bundle?) -> Unit {

    override fun invoke(data: Bundle?) {
        activity.pendingRefresh = true
        retrofit2.a.openCoinsCenter(activity, "unlock", data, true)
    }
}
