/*
 * Holds one image layer (index, image URL, Power and optional Mask) and round-trips it through an
 * Android Parcel. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them, with Power and Mask written inline rather than as separate parcelables.
 */
package com.kk.parallax3d.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Layer(
    val index: Int,
    val url: String,
    val power: Power,
    val mask: Mask?
) : Parcelable {

    /**
     * True only when both axes of power are exactly zero. It is derived at construction, so it is
     * recomputed on unparcelling and is never written.
     */
    val static: Boolean = power.x == 0f && power.y == 0f

    companion object CREATOR : Parcelable.Creator<Layer> {
        override fun createFromParcel(parcel: Parcel) = Layer(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Layer>(size)
    }

    constructor(parcel: Parcel) : this(
        index = parcel.readInt(),
        url = parcel.readString()!!,
        power = Power.CREATOR.createFromParcel(parcel),
        // A leading 0 marks an absent mask
        mask = if (parcel.readInt() == 0) null else Mask.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(index)
        out.writeString(url)
        power.writeToParcel(out, flags)
        // The flag written here is what the constructor reads before deciding whether any Mask
        // bytes follow.
        if (mask == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mask.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0
}
