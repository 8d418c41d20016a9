/*
 * Moves a source string, four integer values and an optional extras bundle between Android
 * components as a Parcel. writeToParcel and CREATOR must list the fields in the same order,
 * because a Parcel stores values by position and not by name.
 */
package com.valvobex.wallpaper.data.model.args

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class CoinMoreReportArgs(
    val source: String,
    val type: Int,
    val earned: Int,
    val count: Int,
    val total: Int,
    val extraBundle: Bundle?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoinMoreReportArgs> {
            override fun createFromParcel(parcel: Parcel): CoinMoreReportArgs {
                // The bundle is read without an assertion, so a null written by writeToParcel
                // comes back as null.
                return CoinMoreReportArgs(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readBundle(CoinMoreReportArgs::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<CoinMoreReportArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(source)
        out.writeInt(type)
        out.writeInt(earned)
        out.writeInt(count)
        out.writeInt(total)
        out.writeBundle(extraBundle)
    }
}
