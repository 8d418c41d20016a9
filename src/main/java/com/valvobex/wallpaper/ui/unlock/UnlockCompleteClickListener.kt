/*
 * Handles clicks on the unlock-success screen, where the action number given at construction
 * decides what a click does. Each branch first logs an "unlock_success" event with the wallpaper's
 * extra bundle, or with Bundle.EMPTY when there is no wallpaper. Action 0 finishes with RESULT_OK
 * and result_code "exit", and action 1 opens MyWallpaperActivity and leaves this screen open. Any
 * other number finishes with RESULT_OK and result_code "apply".
 */
package com.valvobex.wallpaper.ui.unlock

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valvobex.wallpaper.data.model.args.MyWallpaperArgs
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.my.MyWallpaperActivity
import holder.DataHolder
import androidx.transition.startActivitySafely
import com.valvobex.wallpaper.misc.report.extra

class UnlockCompleteClickListener(private val activity: UnlockCompleteActivity, private val action: Int) :
        View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val wallpaper = activity.wallpaper
                AnalyticsLogger.logEvent(
                        if (wallpaper != null) wallpaper.extra("icon") else Bundle.EMPTY,
                        "unlock_success",
                        "close"
                )
                val intent = Intent().apply {
                    putExtra("result_code", "exit")
                }
                // The caller can tell close from apply only by the result_code extra, since both
                // return RESULT_OK.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            1 -> {
                val wallpaper = activity.wallpaper
                AnalyticsLogger.logEvent(
                        if (wallpaper != null) wallpaper.extra(activity.source) else Bundle.EMPTY,
                        "unlock_success",
                        "history_click"
                )
                val intent = Intent(activity, MyWallpaperActivity::class.java)
                // The arguments travel through DataHolder under "my_wallpaper_args", not through
                // the intent, and this activity is not finished.
                DataHolder.put(MyWallpaperArgs("unlock_success", "Diy"), "my_wallpaper_args")
                activity.startActivitySafely(intent)
            }
            else -> {
                val wallpaper = activity.wallpaper
                AnalyticsLogger.logEvent(
                        if (wallpaper != null) wallpaper.extra(activity.source) else Bundle.EMPTY,
                        "unlock_success",
                        "apply_click"
                )
                val intent = Intent().apply {
                    putExtra("result_code", "apply")
                }
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }

}
