/*
 * Routes a click by the action code: 0 passes the view to InitMakeViewHelper.onMakeViewClick, and
 * any other value opens the image picker.
 */
package com.valvobex.wallpaper.ui.diy.gravity

import android.view.View

class GravityClickListener(
    private val activity: DiyGravityActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> InitMakeViewHelper.onMakeViewClick(activity, v)
            else -> activity.getImageBridge.launchImagePicker()
        }
    }
}
