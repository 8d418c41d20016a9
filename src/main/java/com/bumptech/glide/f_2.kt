/*
 * Holds process-wide mutable fields shared across screens, plus four lookups that load the tag
 * icons drawn on wallpaper tiles.
 */
package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

/** App state that the shrunk build merged under this name; not part of Glide. */
object f_2 {
    /** The ad id of the ad on screen, so the next load skips that unit. */
    @JvmField
    var t: Any? = null

    /** Cleared when the feed list goes away. */
    @JvmField
    var u: Any? = null

    @JvmField
    var v: Any? = null

    @JvmField
    var w: Any? = null

    /** The type badges of a wallpaper tile: gravity, parallax, Unity, video. */
    @JvmStatic
    fun n(context: Context): Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_gravity_tag)

    /**
     * Each lookup asks the context for the drawable on every call, and no drawable is kept in this
     * object; the result is null if the resource cannot be loaded.
     */
    @JvmStatic
    fun o(context: Context): Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_parallax_tag)

    @JvmStatic
    fun p(context: Context): Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_unity_tag)

    @JvmStatic
    fun q(context: Context): Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_video_tag)
}
