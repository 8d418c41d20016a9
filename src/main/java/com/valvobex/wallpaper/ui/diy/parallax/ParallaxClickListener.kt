/*
 * Routes clicks by mode. Mode 0 constructs an InitMakeViewAction for the clicked view. Any other
 * mode opens the image picker, but only while the view model allows another layer.
 */
package com.valvobex.wallpaper.ui.diy.parallax

import android.view.View

class ParallaxClickListener(
    private val activity: DiyParallaxActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                InitMakeViewAction(activity, v)
            }

            else -> {
                if (activity.vm.canAddLayer()) {
                    activity.getImageBridge.launchImagePicker()
                }
            }
        }
    }
}
