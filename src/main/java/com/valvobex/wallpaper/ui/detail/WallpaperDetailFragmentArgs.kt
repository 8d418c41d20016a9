/*
 * Converts the detail screen's one required argument, source, between a Bundle and a typed object.
 * toBundle writes it under the key "source", and fromBundle reads it back from that key.
 */
package com.valvobex.wallpaper.ui.detail

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class WallpaperDetailFragmentArgs(
  val source: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("source", this.source)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WallpaperDetailFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any values are read.
      bundle.classLoader = WallpaperDetailFragmentArgs::class.java.classLoader
      val __source : String?
      if (bundle.containsKey("source")) {
        __source = bundle.getString("source")
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      return WallpaperDetailFragmentArgs(__source)
    }
  }
}
