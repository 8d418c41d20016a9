/*
 * Handles clicks on the DIY result screen, choosing the action by the mode set at construction.
 * Modes 0 and 1 both finish with a result and log a back click. Any other mode logs an upload
 * click, passes the screen's source, type and wallpaper to the upload screen through DataHolder,
 * starts that screen and closes this one.
 */
package ui.diy

import analytics.Analytics
import android.content.Intent
import android.view.View
import com.valvobex.wallpaper.ui.diy.complete.DiyCompleteActivity
import com.valvobex.wallpaper.ui.diy.upload.DiyUploadActivity
import holder.DataHolder as DiyAnalytics
import androidx.transition.startActivitySafely

class DiyCompleteClickListener(
    private val activity: DiyCompleteActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                activity.finishWithResult()
                Analytics.logEvent(activity.trackingParams, "diy_result", "back_click")
            }

            1 -> {
                activity.finishWithResult()
                Analytics.logEvent(activity.trackingParams, "diy_result", "back_click")
            }

            else -> {
                Analytics.logEvent(
                    activity.trackingParams,
                    "diy_result",
                    "upload_click"
                )
                val source = activity.source
                val diyWallpaper = activity.diyWallpaper
                val diyType = activity.diyType
                val intent = Intent(activity, DiyUploadActivity::class.java)
                // The intent carries no extras. Each value goes into DiyAnalytics with the value
                // first and its key second, before the upload screen is started.
                DiyAnalytics.put(source, "source")
                DiyAnalytics.put(diyType, "diy_type")
                DiyAnalytics.put(diyWallpaper, "diy_wallpaper")
                activity.startActivitySafely(intent)
                // Finishing after the start removes the result screen from the back stack, so
                // going back skips it.
                activity.finish()
            }
        }
    }
}
