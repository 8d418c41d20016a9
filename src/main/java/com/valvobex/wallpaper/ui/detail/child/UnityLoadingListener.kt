/*
 * Hides the fragment's thirdView as soon as the Glide image request ends, whether the image loaded
 * or failed. Neither callback touches the target, so Glide still delivers the resource or error
 * drawable to it.
 */
package com.valvobex.wallpaper.ui.detail.child

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valvobex.view.hide

class UnityLoadingListener(
    private val fragment: UnityDetailFragment,
    private val index: Int,
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        with (fragment.binding) {
            thirdView.hide()
        }
        // Returning false marks the failure as unhandled, so Glide goes on to apply its error
        // handling to the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        with (fragment.binding) {
            thirdView.hide()
        }
        // False here lets Glide set the loaded drawable on the target itself, after thirdView is
        // hidden.
        return false
    }
}
