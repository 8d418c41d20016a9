/*
 * Stores one ParallaxImage as JSON in private shared preferences and reads it back. Reading
 * returns null when nothing is saved or the JSON fails to parse. Saving writes asynchronously and
 * then tells a single static listener about the new image.
 */
package com.kk.parallax.threed.wallpaper

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.kk.parallax3d.model.ParallaxImage

class ParallaxWallpaperSettings {

    companion object {

        private val gson: Gson by lazy { GsonBuilder().create() }

        fun getParallaxImage(context: Context): ParallaxImage? {
            val sp = context.getSharedPreferences("parallax_wallpaper_setting", Context.MODE_PRIVATE)
            val string = sp.getString("parallax_image", null) ?: return null
            return try {
                // Any parse failure is caught here, so a corrupt stored value reads the same as no
                // value.
                gson.fromJson(string, ParallaxImage::class.java)
            } catch (e: Exception) {
                null
            }
        }

        fun setParallaxImage(context: Context, parallaxImage: ParallaxImage) {
            val sp = context.getSharedPreferences("parallax_wallpaper_setting", Context.MODE_PRIVATE)
            sp.edit().putString("parallax_image", gson.toJson(parallaxImage)).apply()
            // The listener runs right after apply(), without waiting for the disk write to finish.
            onParallaxImageChangedListener?.onParallaxImageChanged(parallaxImage)
        }

        /**
         * Only one listener is held, so assigning a new one replaces the old.
         */
        var onParallaxImageChangedListener: OnParallaxImageChangedListener? = null
    }

    interface OnParallaxImageChangedListener {
        fun onParallaxImageChanged(parallaxImage: ParallaxImage)
    }

}

/** The name the DIY screens use for the same store. */
typealias WallpaperState = ParallaxWallpaperSettings
