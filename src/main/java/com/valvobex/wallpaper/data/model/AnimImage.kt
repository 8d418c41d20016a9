/*
 * Parcelable pair of background colour string and wallpaper zip string.
 */
package com.valvobex.wallpaper.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnimImage(
    val backgroundColor: String,
    val wallpaperZip: String
): Parcelable
