/*
 * Turns the upload outcome into a result dialog and analytics events. invoke picks the success or
 * failure text and icon and sets them, with confirm and cancel handlers, on MessageDialog's
 * companion. It then shows a new MessageDialog and logs the outcome. Both handlers return to the
 * DIY tab through activity.saveAndFinish.
 */
package com.valvobex.wallpaper.ui.diy.upload

import analytics.Analytics
import com.android.billingclient.api.c_2
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.ui.dialog.MessageDialog

internal class UploadWallpaperCallback(private val activity: DiyUploadActivity) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        // message text and icon resource id for the upload result
        val (messageText, iconRes) = if (isSuccess) {
            Pair(activity.getString(R.string.upload_successful), R.drawable.ic_upload_success)
        } else {
            Pair(activity.getString(R.string.upload_failed), R.drawable.ic_upload_failed)
        }
        MessageDialog.run {
            this.messageText = messageText
            this.iconRes = iconRes
            // Either button path ends the screen, but only the confirm handler returns a value
            // (true).
            this.confirmCallback = {
                activity.saveAndFinish()
                true
            }
            this.cancelCallback = {
                activity.saveAndFinish()
            }
            AppHelpers.showIfAllowed(MessageDialog(), activity.supportFragmentManager, activity.TAG)
        }
        // Success and failure are logged as separate events under "upload".
        if (isSuccess) {
            Analytics.logEvent(activity.buildAnalyticsBundle(), "upload", "success")
            c_2.J(activity.buildAnalyticsBundle(), "upload", "success")
        } else {
            Analytics.logEvent(activity.buildAnalyticsBundle(), "upload", "failed")
        }
    }
}
