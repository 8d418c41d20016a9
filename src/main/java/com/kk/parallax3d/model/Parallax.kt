/*
 * Holds a background color string and an ordered list of ParallaxElement items. It parcels them as
 * the color, an element count, then each element inline, and the reader relies on that count to
 * know how many to decode.
 */
package com.kk.parallax3d.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Parallax(
    val bgColor: String,
    val elements: List<ParallaxElement>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        bgColor = parcel.readString()!!,
        elements = ArrayList<ParallaxElement>().also { out ->
            val size = parcel.readInt()
            // An empty list is written as a count of 0, so this loop runs zero times and yields an
            // empty list.
            for (i in 0 until size) {
                out.add(ParallaxElement.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bgColor)
        out.writeInt(elements.size)
        for (element in elements) {
            element.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Parallax> {
        override fun createFromParcel(parcel: Parcel): Parallax = Parallax(parcel)
        override fun newArray(size: Int): Array<Parallax?> = arrayOfNulls(size)
    }
}
