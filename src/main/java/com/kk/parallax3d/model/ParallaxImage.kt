/*
 * Holds a background color and an ordered Layer list. It parcels them as the color, the layer
 * count, then each Layer inline with its own mask flag, and the reader appends the layers in the
 * same order.
 */
package com.kk.parallax3d.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ParallaxImage(
    val backgroundColor: String,
    val layers: List<Layer>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        backgroundColor = parcel.readString()!!,
        layers = ArrayList<Layer>().also { out ->
            val size = parcel.readInt()
            // For example, a count of 2 makes this loop decode exactly two consecutive Layer
            // records.
            for (i in 0 until size) {
                out.add(Layer.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(backgroundColor)
        out.writeInt(layers.size)
        for (layer in layers) {
            layer.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ParallaxImage> {
        override fun createFromParcel(parcel: Parcel): ParallaxImage = ParallaxImage(parcel)
        override fun newArray(size: Int): Array<ParallaxImage?> = arrayOfNulls(size)
    }
}
