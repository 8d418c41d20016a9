/*
 * Holds a wallpaper's background color and image URL and passes them between components as a
 * Parcelable.
 */
package com.valvobex.animwallpaper

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.a

data class AnimWallpaperConfig(
    val backgroundColor: String,
    val wallpaperUrl: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The two strings are written in this order, so reading them back must follow the same
        // order.
        dest.writeString(backgroundColor)
        dest.writeString(wallpaperUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnimWallpaperConfig> = a(19)
    }
}
