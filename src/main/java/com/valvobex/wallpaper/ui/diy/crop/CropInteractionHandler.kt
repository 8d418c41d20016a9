/*
 * Turns uCrop callbacks into the CropActivity result. A finished crop returns RESULT_OK with the
 * input and output URIs. Any crop or load failure returns code 47 with a message. Both paths
 * finish the activity. Rotation updates the angle label and the wheel.
 */
package com.valvobex.wallpaper.ui.diy.crop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.valvobex.wallpaper.ui.base.BaseActivity
import app.databinding.DiyCropBinding
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.TransformImageView
import java.util.Locale

class CropInteractionHandler(private val activity: CropActivity) :
    BitmapCropCallback, TransformImageView.TransformImageListener {

    override fun onBitmapCropped(resultUri: Uri, imageWidth: Int, imageHeight: Int) = onCropFinished(resultUri)

    override fun onCropFailure(t: Throwable) = onCropError(t)

    override fun onLoadComplete() = Unit

    override fun onLoadFailure(e: Exception) = onCropError(e)

    override fun onScale(currentScale: Float) = Unit

    fun onCropFinished(resultUri: Uri) {
        with(activity) {
            val data = Intent()
            data.putExtra("input_uri", inputUri)
            data.putExtra("output_uri", resultUri)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    fun onCropError(t: Throwable) {
        with(activity) {
            val data = Intent()
            data.putExtra("error_message", t.message ?: "unknown exception")
            // 47 differs from RESULT_OK and RESULT_CANCELED, so the caller can tell a failed crop
            // from a cancelled one.
            setResult(47, data)
            finish()
        }
    }

    override fun onRotate(angle: Float) {
        with(activity as BaseActivity<DiyCropBinding>) {
            val binding = binding
            // toInt truncates toward zero, so 45.7 shows as 45° and -45.7 as -45°.
            binding.percentText.text =
                String.format(Locale.getDefault(), "%d°", angle.toInt())
            // The angle is scaled by 180, so 90° sets 0.5 and -180° sets -1.
            binding.wheelView.setScrollPercent(angle / 180)
        }
    }
}
