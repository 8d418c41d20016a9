/*
 * Implements a callback from the Lottie package; calling a() hides both the fragment's loading bar
 * and its image view.
 */
package com.valvobex.wallpaper.ui.detail

import com.airbnb.lottie.z_2
import com.valvobex.view.hide

internal class AnimDetailLoadListener(
    private val fragment: AnimDetailTestFragment,
) : z_2 {
     override fun a() {
         with(fragment) {
             binding.loadingBar.hide()
             binding.imageView.hide()
         }
     }
}
