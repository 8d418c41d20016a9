/*
 * Receives the bitmap that Glide loads for the chat wallpaper fragment and passes it to
 * saveImageToGallery on the main thread. On failure it re-enables the download button and resets
 * the fragment's state.
 */
package com.valvobex.wallpaper.icon.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatWallpaperImageTarget(private val fragment: ChatWallpaperFragment) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The save runs in the fragment's lifecycleScope, so it is cancelled if that lifecycle is
        // destroyed first.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            saveImageToGallery(fragment, resource)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onLoadFailed(errorDrawable: Drawable?) {
        fragment.binding.downloadButton.isEnabled = true
        fragment.resetState()
    }

}
