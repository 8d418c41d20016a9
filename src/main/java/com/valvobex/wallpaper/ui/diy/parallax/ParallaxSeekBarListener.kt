/*
 * Ties a seek bar to one axis of a layer's parallax power, with axis 0 for X and anything else for
 * Y. While the bar moves, the axis label shows a percentage. On release, the value is written into
 * the power of the wallpaper layer that matches the make view's active layer.
 */
package com.valvobex.wallpaper.ui.diy.parallax

import android.widget.SeekBar
import com.valvobex.wallpaper.data.model.diy.ParallaxLayer
import databinding.DiyParallaxBinding
import app.layer.ImageLayer

class ParallaxSeekBarListener(
    private val activity: DiyParallaxActivity,
    private val axis: Int
) : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (axis) {
            0 -> {
                val binding = activity.binding
                // Progress 50 is the centre: 0 shows -100, 75 shows 50 and 100 shows 100.
                binding.firstLabel.text =
                    ((progress - 50) / 50F * 100).toInt()
                        .toString()
            }

            else -> {
                val binding = activity.binding
                binding.secondLabel.text =
                    ((progress - 50) / 50F * 100).toInt()
                        .toString()
            }
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // A null bar counts as centred and gives 0. Progress 75 stores 0.5, so progress 0..100
        // maps to -1..1.
        val value = ((seekBar?.progress ?: 50) - 50) / 50F
        when (axis) {
            0 -> {
                findActiveLayer()?.power?.powerX = value
            }

            else -> {
                findActiveLayer()?.power?.powerY = value
            }
        }
    }

    // The wallpaper layer of the active editor layer, or the first layer when none is active.
    private fun findActiveLayer(): ParallaxLayer? {
        val layers = activity.vm.wallpaper.layers
        val activeLayer = (activity.binding as DiyParallaxBinding).makeView.getActiveLayer()
        if (activeLayer == null) {
            return layers.getOrNull(0)
        }
        // Layers that are not images, and images without a uri, have no matching wallpaper layer.
        // Matching compares the uri string with each layer's url.
        if (activeLayer !is ImageLayer) {
            return null
        }
        val url = activeLayer.uri?.toString() ?: return null
        return layers.find { layer -> layer.url == url }
    }
}
