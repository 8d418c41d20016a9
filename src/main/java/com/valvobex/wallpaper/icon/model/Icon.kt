/*
 * Parcelable icon entry made of three nullable strings, written in title, url, target order.
 */
package com.valvobex.wallpaper.icon.model

import android.os.Parcel
import android.os.Parcelable

data class Icon(val title: String?, val url: String?, val target: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeString(this.url)
        dest.writeString(this.target)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Icon?> = object : Parcelable.Creator<Icon?> {
            override fun createFromParcel(source: Parcel): Icon {
                // These reads must follow writeToParcel's order; reordering either side would swap
                // the fields.
                return Icon(source.readString(), source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<Icon?> {
                return arrayOfNulls(size)
            }
        }
    }
}
