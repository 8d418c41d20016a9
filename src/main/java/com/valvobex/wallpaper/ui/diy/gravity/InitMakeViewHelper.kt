package com.valvobex.wallpaper.ui.diy.gravity

import android.view.View
import com.bumptech.glide.g_2

object InitMakeViewHelper {
    /** A tap on the make view away from every element: no element is edited, so no density. */
    fun onMakeViewClick(activity: DiyGravityActivity, v: View?) {
        g_2.K(activity.binding.group)
    }
}
