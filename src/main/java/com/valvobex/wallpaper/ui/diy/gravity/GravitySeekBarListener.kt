/*
 * Keeps the value label in step with the seek bar while it moves. When the drag ends, it writes
 * the chosen value back as a density on the active image layer's wallpaper elements.
 */
package com.valvobex.wallpaper.ui.diy.gravity

import android.widget.SeekBar
import app.layer.BitmapLayer
import app.layer.ImageLayer

class GravitySeekBarListener(
    private val activity: DiyGravityActivity
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        activity.binding.valueText.text = progress.toString()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val activeLayer = activity.binding.makeView.getActiveLayer() ?: return
        // A null seek bar falls back to progress 10, which stores a density of 90; progress 30
        // would store 70.
        val progress = seekBar?.progress ?: 10
        val viewModel = activity.viewModel
        if (activeLayer is ImageLayer) {
            val scrValue = (activeLayer as BitmapLayer).uri
            // the seek bar shows the inverse of the element density
            val density = (100 - progress).toFloat()
            val url = scrValue?.toString() ?: ""
            viewModel.wallpaper.elements
                .forEach {
                    if (it.url == url) {
                        it.density = density
                    }
                }
        }
    }
}
