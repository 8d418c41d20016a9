/*
 * Holds a mutable pair of X and Y parallax strengths that can travel between Android components as
 * a Parcelable and be converted to the library's Power type. The parcel constructor and
 * writeToParcel must handle powerX then powerY in the same order. copy returns a separate
 * instance, so changing the copy leaves the original unchanged.
 */
package com.valvobex.wallpaper.data.model.diy

import android.os.Parcel
import android.os.Parcelable
import com.kk.parallax3d.model.Power

class ParallaxPower() : Parcelable {
    var powerX: Float = 0.0f
    var powerY: Float = 0.0f

    /**
     * Reads the floats in the order writeToParcel writes them, so reordering either side would
     * swap the axes.
     */
    constructor(parcel: Parcel) : this() {
        powerX = parcel.readFloat()
        powerY = parcel.readFloat()
    }

    fun copy(): ParallaxPower = ParallaxPower().also {
        it.powerX = powerX
        it.powerY = powerY
    }

    fun toPower(): Power = Power(
        powerX, powerY
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParallaxPower) return false
        if (powerX != other.powerX) return false
        return powerY == other.powerY
    }

    override fun hashCode(): Int {
        // Built from the same two fields that equals compares, so equal instances hash alike.
        return 31 * powerX.hashCode() + powerY.hashCode()
    }

    override fun toString(): String {
        return "ParallaxPower(powerX=$powerX, powerY=$powerY)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(powerX)
        parcel.writeFloat(powerY)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParallaxPower> {
        override fun createFromParcel(parcel: Parcel): ParallaxPower {
            return ParallaxPower(parcel)
        }

        override fun newArray(size: Int): Array<ParallaxPower?> {
            return arrayOfNulls(size)
        }
    }
}
