/*
 * One click listener per toolbar button, with its behaviour fixed by the action code. Codes 0 and
 * 1 rotate the image and re-fit it to the crop bounds. Codes 2 and 3 control path drawing on the
 * overlay. Codes 4 to 6 open panels 1 to 3, and any other code, including negatives, opens panel
 * 4.
 */
package com.valvobex.wallpaper.ui.diy.crop

import android.view.View

class CropToolbarListener(private val activity: CropActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            ACTION_RESET_ROTATION -> activity.gestureCropImageView.run {
                // Rotating by the negative of the current angle returns to zero; at 37° this posts
                // -37.
                postRotate(-currentAngle)
                // Re-fitting after rotation keeps the crop area covered by the image.
                setImageToWrapCropBounds(true)
            }

            ACTION_ROTATE_CLOCKWISE_90 -> activity.gestureCropImageView.run {
                postRotate(90f)
                setImageToWrapCropBounds(true)
            }

            ACTION_DRAW_PATH -> with(activity.pathOverlayView) {
                // A finished path is cleared rather than extended; drawing mode is only switched
                // on when off because the toggle flips it.
                if (pathCompleted) {
                    resetCropPath()
                } else {
                    if (!drawPathMode) {
                        toggleDrawPathMode()
                    }
                }
            }

            // Does nothing unless drawing, so repeated exits are harmless.
            ACTION_EXIT_DRAW_PATH -> activity.pathOverlayView.run {
                if (drawPathMode) {
                    toggleDrawPathMode()
                }
            }

            // The remaining actions open the panel with the matching index.
            4 -> activity.showFragment(1)
            5 -> activity.showFragment(2)
            6 -> activity.showFragment(3)
            else -> activity.showFragment(4)
        }
    }

    companion object {

        const val ACTION_RESET_ROTATION = 0
        const val ACTION_ROTATE_CLOCKWISE_90 = 1
        const val ACTION_DRAW_PATH = 2
        const val ACTION_EXIT_DRAW_PATH = 3
    }
}
