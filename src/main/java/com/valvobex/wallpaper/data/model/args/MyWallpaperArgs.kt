/*
 * Holds the source and select strings as a plain value class that is not Parcelable.
 */
package com.valvobex.wallpaper.data.model.args

data class MyWallpaperArgs(
    val source: String,
    val select: String
)
