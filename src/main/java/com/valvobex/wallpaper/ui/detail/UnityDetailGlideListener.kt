/*
 * Glide request listener for UnityDetailTestFragment that hides the loading bar in two cases: in
 * e, which receives a GlideException, and in i, which receives the loaded Drawable. hideLoadingBar
 * holds the logic for i, while e repeats it inline.
 */
package com.valvobex.wallpaper.ui.detail

import android.graphics.drawable.Drawable
import android.widget.ProgressBar
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.g_2
import com.valvobex.view.hide

internal class UnityDetailGlideListener(
    private val fragment: UnityDetailTestFragment,
    private val index: Int,
) : g_2<Drawable> {

    fun hideLoadingBar() {
        when(index) {
            // The binding's loadingBar is cast to ProgressBar before it is hidden, so a view of
            // another type would throw ClassCastException.
            0 -> (fragment.binding.loadingBar as ProgressBar).hide()
            else -> (fragment.binding.loadingBar as ProgressBar).hide()
        }
    }

     override fun e(e: GlideException?) {
         when(index) {
             0 -> (fragment.binding.loadingBar as ProgressBar).hide()
             else -> (fragment.binding.loadingBar as ProgressBar).hide()
         }
     }

     /**
      * Only hides the loading bar; the drawable and the other arguments are ignored.
      */
     override fun i(t: Drawable, o: Any?, h: x2.h_2<Drawable?>?, d: DataSource?, b: Boolean,) {
         hideLoadingBar()
     }
}
