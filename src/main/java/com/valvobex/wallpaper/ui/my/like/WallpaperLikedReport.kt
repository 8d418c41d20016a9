/*
 * Holds the source, reason and total that are logged when a like is toggled, and implements
 * Parcelable by hand.
 */
package com.valvobex.wallpaper.ui.my.like

import android.os.Parcel
import android.os.Parcelable

data class WallpaperLikedReport(
    val source: String,
    val reason: String,
    val total: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WallpaperLikedReport> {
            // Fields are read back in the same order writeToParcel writes them, and a null string
            // read back throws through the !! operator.
            override fun createFromParcel(parcel: Parcel) =
                WallpaperLikedReport(parcel.readString()!!, parcel.readString()!!, parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<WallpaperLikedReport>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(source)
        out.writeString(reason)
        out.writeInt(total)
    }
}
