/*
 * Stores an image URL with two float offsets, tx and ty, and parcels them as a string followed by
 * two floats.
 */
package com.kk.parallax3d.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ParallaxElement(
    val url: String,
    val tx: Float,
    val ty: Float
) : Parcelable {

    /**
     * Reads tx before ty to mirror writeToParcel; swapping either side would silently exchange the
     * two offsets.
     */
    constructor(parcel: Parcel) : this(
        url = parcel.readString()!!,
        tx = parcel.readFloat(),
        ty = parcel.readFloat()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeFloat(tx)
        out.writeFloat(ty)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ParallaxElement> {
        override fun createFromParcel(parcel: Parcel): ParallaxElement = ParallaxElement(parcel)
        override fun newArray(size: Int): Array<ParallaxElement?> = arrayOfNulls(size)
    }
}
