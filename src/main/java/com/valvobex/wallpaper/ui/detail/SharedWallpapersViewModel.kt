/*
 * Holds a mutable wallpaper list and an optional starting wallpaper for the screens that share it.
 */
package com.valvobex.wallpaper.ui.detail

import androidx.lifecycle.ViewModel
import com.valvobex.wallpaper.data.model.Wallpaper

class SharedWallpapersViewModel : ViewModel() {
  val wallpapers = arrayListOf<Wallpaper>()
  var initialWallpaper: Wallpaper? = null
}
