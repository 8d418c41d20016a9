/*
 * Holds the vitality granted by a puzzle reward and carries it across Parcel boundaries as a
 * single int.
 */
package com.valvobex.wallpaper.data.model.puzzle

import android.os.Parcel
import android.os.Parcelable

class PuzzleReward() : Parcelable {
    var vitalityReward = 0

    /**
     * Reads the one int that writeToParcel writes, so the two must stay in step.
     */
    constructor(parcel: Parcel) : this() {
        vitalityReward = parcel.readInt()
    }

    override fun toString(): String =
        "PuzzleReward(vitalityReward=$vitalityReward)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(vitalityReward)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PuzzleReward> {
        override fun createFromParcel(parcel: Parcel) = PuzzleReward(parcel)
        override fun newArray(size: Int): Array<PuzzleReward?> = arrayOfNulls(size)
    }
}
