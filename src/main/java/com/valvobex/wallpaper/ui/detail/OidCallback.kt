/*
 * An ad callback for the detail screen that turns both a loaded ad and a failed ad into a
 * requestAdDisplay call, whatever action it was given.
 */
package com.valvobex.wallpaper.ui.detail

import app.ad.AdCallback2

// Success and error both ask the view model to request the ad.
class OidCallback(
    private val activity: WallpaperDetailTestActivity,
    private val action: Int
) : AdCallback2() {
    /**
     * requestAdDisplay ignores every call after the first accepted one, so repeated callbacks
     * still produce at most one ad request.
     */
    override fun onAdLoaded(oid: String) {
        when (action) {
            0 -> {
                activity.getDetailViewModel().requestAdDisplay()
            }
            else -> {
                activity.getDetailViewModel().requestAdDisplay()
            }
        }
    }

    override fun onAdFailed(oid: String, errorMsg: String) {
        when (action) {
            0 -> {
                activity.getDetailViewModel().requestAdDisplay()
            }
            else -> {
                activity.getDetailViewModel().requestAdDisplay()
            }
        }
    }
}
