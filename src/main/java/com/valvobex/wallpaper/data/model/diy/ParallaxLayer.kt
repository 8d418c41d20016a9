/*
 * Holds one parallax layer: its stacking index, image URL and ParallaxPower. It can go through a
 * Parcel, be copied and be turned into a renderer Layer.
 */
package com.valvobex.wallpaper.data.model.diy

import android.os.Parcel
import android.os.Parcelable

import com.kk.parallax3d.model.Layer

class ParallaxLayer() : Parcelable {
    var url = ""
    /**
     * Starts as a fresh zero power, so each new layer has its own power object.
     */
    var power = emptyParallaxPower()
    var index = 0

    constructor(parcel: Parcel) : this() {
        index = parcel.readInt()
        url = parcel.readString() ?: ""
        // A missing power in the Parcel falls back to a zero power instead of null.
        power = parcel.readParcelable(ParallaxPower::class.java.classLoader) ?: emptyParallaxPower()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order index, url, power must match the Parcel constructor's read order.
        parcel.writeInt(index)
        parcel.writeString(url)
        parcel.writeParcelable(power, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParallaxLayer) return false

        if (index != other.index) return false
        if (url != other.url) return false
        if (power != other.power) return false

        return true
    }

    override fun hashCode(): Int {
        var result = index
        result = 31 * result + url.hashCode()
        result = 31 * result + power.hashCode()
        return result
    }

    override fun toString(): String {
        return "ParallaxLayer(index=$index, url=$url, power=$power)"
    }

    fun clone(): ParallaxLayer {
        val cloned = ParallaxLayer()
        cloned.index = index
        cloned.url = url
        cloned.power = power.copy()
        return cloned
    }

    fun toLayer(): Layer {
        // Passes the index, the URL and the converted power. The fourth argument is always null
        // here.
        return Layer(index, url, power.toPower(), null)
    }

    companion object CREATOR : Parcelable.Creator<ParallaxLayer> {
        override fun createFromParcel(parcel: Parcel): ParallaxLayer {
            return ParallaxLayer(parcel)
        }

        override fun newArray(size: Int): Array<ParallaxLayer?> {
            return arrayOfNulls(size)
        }
    }
}
