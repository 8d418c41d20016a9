/*
 * Carries a source string and an optional Wallpaper as parcelable screen arguments.
 */
package com.valvobex.wallpaper.data.model.args

import android.os.Parcelable
import com.valvobex.wallpaper.data.model.Wallpaper
import kotlinx.parcelize.Parcelize

@Parcelize
data class WallpaperArgs(
    val source: String,
    val wallpaper: Wallpaper?
) : Parcelable
