/*
 * Pairs a mask image URL with its own Power and writes both to a Parcel, string first, in the
 * order the Parcel constructor reads them back.
 */
package com.kk.parallax3d.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Mask(
    val url: String,
    val power: Power
) : Parcelable {

    /**
     * The !! turns a null string read at this position into an exception rather than a null url.
     */
    constructor(parcel: Parcel) : this(
        url = parcel.readString()!!,
        power = Power.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        power.writeToParcel(out, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Mask> {
        override fun createFromParcel(parcel: Parcel): Mask = Mask(parcel)
        override fun newArray(size: Int): Array<Mask?> = arrayOfNulls(size)
    }
}
