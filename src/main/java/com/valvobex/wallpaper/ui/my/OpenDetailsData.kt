/*
 * A Parcelable holder for a use type, the selected wallpaper and its surrounding list.
 */
package com.valvobex.wallpaper.ui.my

import android.os.Parcelable
import com.valvobex.wallpaper.data.model.Wallpaper
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpenDetailsData(
    val useType: Int,
    val currentWallpaper: Wallpaper,
    val wallpaperList: List<Wallpaper>,
) : Parcelable
