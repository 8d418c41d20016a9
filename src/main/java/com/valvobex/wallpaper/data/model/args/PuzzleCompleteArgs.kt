/*
 * Flattens a source, total coins, grade, reward coins, energy, an image URI string and a required
 * extras bundle into a Parcel for passing between Android components. Write and read follow the
 * same sequence of string, four ints, string, bundle. The ints are positional, so swapping
 * totalCoin and grade on one side alone would silently exchange their values.
 */
package com.valvobex.wallpaper.data.model.args

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class PuzzleCompleteArgs(
    val source: String,
    val totalCoin: Int,
    val grade: Int,
    val rewardCoin: Int,
    val energy: Int,
    val imgUri: String,
    val puzzleExtra: Bundle
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PuzzleCompleteArgs> {
            override fun createFromParcel(parcel: Parcel): PuzzleCompleteArgs {
                // Both strings and the bundle are asserted non-null, since writeToParcel always
                // writes them from non-null properties.
                return PuzzleCompleteArgs(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readBundle(PuzzleCompleteArgs::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<PuzzleCompleteArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(source)
        out.writeInt(totalCoin)
        out.writeInt(grade)
        out.writeInt(rewardCoin)
        out.writeInt(energy)
        out.writeString(imgUri)
        out.writeBundle(puzzleExtra)
    }
}
