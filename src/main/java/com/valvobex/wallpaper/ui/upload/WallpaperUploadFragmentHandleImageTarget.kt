/*
 * Receives the File that Glide downloads for a picked image and stores it on the fragment's view
 * model, then sets it back to null if Glide clears the load.
 */
package com.valvobex.wallpaper.ui.upload

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

class WallpaperUploadFragmentHandleImageTarget(private val fragment: WallpaperUploadFragment) :
    CustomTarget<File>() {
  override fun onLoadCleared(placeholder: Drawable?) {
    fragment.viewModel.file = null
  }

  override fun onResourceReady(
    resource: File,
    transition: Transition<in File>?
  ) {
    fragment.viewModel.file = resource
  }
}
