/*
 * Parcelable image element: url, float density and integer shape.
 */
package com.valvobex.wallpaper.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Element(
    val url: String,
    val density: Float,
    val shape: Int
) : Parcelable
