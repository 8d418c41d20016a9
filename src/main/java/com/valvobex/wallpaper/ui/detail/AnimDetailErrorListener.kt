/*
 * Lottie failure listener that hides the fragment's loading bar and ignores the error it receives.
 */
package com.valvobex.wallpaper.ui.detail

import com.airbnb.lottie.LottieListener
import com.valvobex.view.hide

internal class AnimDetailErrorListener(
    private val fragment: AnimDetailTestFragment,
) : LottieListener<Throwable> {
     override fun onResult(e: Throwable) {
         fragment.binding.loadingBar.hide()
     }
}
