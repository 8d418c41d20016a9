package com.valvobex.wallpaper.ui.diy.gravity

import android.view.View
import com.valvobex.view.gone

object InitMakeViewHelper {
    /** A tap on the make view away from every element: no element is edited, so no density. */
    fun onMakeViewClick(activity: DiyGravityActivity, v: View?) {
        activity.binding.group.gone()
    }
}
