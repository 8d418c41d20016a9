/*
 * A Runnable that shows the speed controls and sets the seek bar and its value label. The value
 * comes from the density stored for the active image layer's element in the view model's
 * wallpaper.
 */
package com.valvobex.wallpaper.ui.diy.gravity

import com.valvobex.wallpaper.misc.util.AppHelpers
import app.layer.ImageLayer
import com.valvobex.view.show

class GravityProgressUpdater(
    private val activity: DiyGravityActivity
) : Runnable {
    override fun run() {
        val binding = activity.binding
        // The speed group is shown only while it is not shown.
        if (!binding.group.isShown) {
            binding.group.show()
        }
        val progress = run {
            val viewModel = activity.viewModel
            val value = binding.makeView.getActiveLayer()
                ?.let {
                    (it as? ImageLayer)?.uri
                }
            // Without an active image layer that has a uri, the bar resets to 0.
            if (value == null) {
                0
            } else {
                // Elements are matched by url string, and a missing match defaults to density 10,
                // giving progress 90. A density of 35.5 gives 64.5, truncated to 64.
                val density = viewModel.wallpaper.elements
                    .find {
                        it.url == value.toString()
                    }
                    ?.density
                    ?: 10f
                // the seek bar shows the inverse of the element density
                (100 - density).toInt()
            }
        }

        binding.seekBar.progress = progress
        binding.valueText.text = progress.toString()
    }
}
