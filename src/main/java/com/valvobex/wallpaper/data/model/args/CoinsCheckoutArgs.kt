/*
 * Packs a balance, an amount, a nested Wallpaper and an extras bundle into a Parcel so they can
 * pass between Android components. CREATOR reads in the order writeToParcel writes: two ints, then
 * the nested Parcelable, then the bundle.
 */
package com.valvobex.wallpaper.data.model.args

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.valvobex.wallpaper.data.model.Wallpaper

data class CoinsCheckoutArgs(
    val balance: Int,
    val amount: Int,
    val wallpaper: Wallpaper,
    val extraBundle: Bundle
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoinsCheckoutArgs> {
            override fun createFromParcel(parcel: Parcel): CoinsCheckoutArgs {
                // The wallpaper and the bundle are both asserted non-null to match the non-null
                // properties, and the class loader lets the nested Wallpaper class be found.
                return CoinsCheckoutArgs(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readParcelable(CoinsCheckoutArgs::class.java.classLoader)!!,
                    parcel.readBundle(CoinsCheckoutArgs::class.java.classLoader)!!,
                )
            }

            override fun newArray(size: Int): Array<CoinsCheckoutArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(balance)
        out.writeInt(amount)
        out.writeParcelable(wallpaper, flags)
        out.writeBundle(extraBundle)
    }
}
