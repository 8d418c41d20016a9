/*
 * Carries a source string, a balance, an amount, an optional extras bundle and a Wallpaper through
 * a Parcel between Android components. Both write and read use the order source, two ints, bundle,
 * then nested Wallpaper, so reordering only one side would misread every later field.
 */
package com.valvobex.wallpaper.data.model.args

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.valvobex.wallpaper.data.model.Wallpaper

data class CoinsNotEnoughArgs(
    val source: String,
    val balance: Int,
    val amount: Int,
    val extraBundle: Bundle?,
    val wallpaper: Wallpaper
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoinsNotEnoughArgs> {
            override fun createFromParcel(parcel: Parcel): CoinsNotEnoughArgs {
                // Unlike the wallpaper, the bundle may come back null, which matches its nullable
                // property.
                return CoinsNotEnoughArgs(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readBundle(CoinsNotEnoughArgs::class.java.classLoader),
                    parcel.readParcelable(CoinsNotEnoughArgs::class.java.classLoader)!!,
                )
            }

            override fun newArray(size: Int): Array<CoinsNotEnoughArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero declares that the flattened contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(source)
        out.writeInt(balance)
        out.writeInt(amount)
        out.writeBundle(extraBundle)
        out.writeParcelable(wallpaper, flags)
    }
}
