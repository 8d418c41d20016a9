/*
 * Holds one gravity element: an image URL, a density and a shape code. It can travel in a Parcel,
 * be copied field by field and be turned into a jbox2d Element for the physics scene.
 */
package com.valvobex.wallpaper.data.model.diy

import android.os.Parcel
import android.os.Parcelable

import com.valvobex.jbox2d.Element

class GravityElement() : Parcelable {
    var url: String = ""
    var density = 0.0f
    var shape = 0

    constructor(parcel: Parcel) : this() {
        // Fields are read in the order writeToParcel wrote them: url, density, shape. A null url
        // becomes an empty string.
        url = parcel.readString() ?: ""
        density = parcel.readFloat()
        shape = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Changing this order or adding a field means changing the Parcel constructor the same
        // way.
        parcel.writeString(url)
        parcel.writeFloat(density)
        parcel.writeInt(shape)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "GravityElement(url=$url, density=$density, shape=$shape)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GravityElement) return false

        if (url != other.url) return false
        if (density != other.density) return false
        if (shape != other.shape) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + shape
        return result
    }

    fun toElement(): Element {
        // Passes the three fields unchanged, in the order url, density, shape.
        return Element(url, density, shape)
    }

    fun clone(): GravityElement {
        val cloned = GravityElement()
        cloned.url = url
        cloned.density = density
        cloned.shape = shape
        return cloned
    }

    companion object CREATOR : Parcelable.Creator<GravityElement> {
        override fun createFromParcel(parcel: Parcel): GravityElement {
            return GravityElement(parcel)
        }

        override fun newArray(size: Int): Array<GravityElement?> {
            return arrayOfNulls(size)
        }
    }
}
