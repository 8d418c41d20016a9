/*
 * Holds an x and y float, which Layer compares with zero to decide whether it is static. It
 * parcels them as two floats in x, y order.
 */
package com.kk.parallax3d.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Power(
    val x: Float,
    val y: Float
) : Parcelable {

    /**
     * Must read x then y, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        x = parcel.readFloat(),
        y = parcel.readFloat()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(x)
        out.writeFloat(y)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Power> {
        override fun createFromParcel(parcel: Parcel): Power = Power(parcel)
        override fun newArray(size: Int): Array<Power?> = arrayOfNulls(size)
    }
}
