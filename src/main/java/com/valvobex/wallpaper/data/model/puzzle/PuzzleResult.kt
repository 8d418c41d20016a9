/*
 * Holds a puzzle's grid size together with optional props and reward, and checks the size against
 * fixed bounds. All four fields travel through a parcel in the order rows, cols, props, reward.
 */
package com.valvobex.wallpaper.data.model.puzzle

import android.os.Parcel
import android.os.Parcelable

class PuzzleResult() : Parcelable {

    var rows: Int = 0
    var cols: Int = 0

    var props: PuzzleProps? = null

    var reward: PuzzleReward? = null

    constructor(parcel: Parcel) : this() {
        rows = parcel.readInt()
        cols = parcel.readInt()
        props = parcel.readParcelable(PuzzleProps::class.java.classLoader)
        reward = parcel.readParcelable(PuzzleReward::class.java.classLoader)
    }

    /**
     * Number of pieces in the grid; for example, 5 rows by 4 cols gives 20, and an empty result
     * gives 0.
     */
    fun getTotalPieces() = rows * cols

    /**
     * Accepts rows from 4 to 20 and cols from 3 to 10, inclusive. A 4x3 grid passes, while 3x3 or
     * the default 0x0 fails.
     */
    fun isVerifyOk(): Boolean {
        return (rows in 4..20) && (cols in 3..10)
    }

    override fun toString(): String {
        return "PuzzleResult(rows=$rows, cols=$cols, props=$props, reward=$reward, isVerifyOk=${isVerifyOk()})"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rows)
        parcel.writeInt(cols)
        parcel.writeParcelable(props, flags)
        parcel.writeParcelable(reward, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PuzzleResult> {
        override fun createFromParcel(parcel: Parcel): PuzzleResult {
            return PuzzleResult(parcel)
        }

        override fun newArray(size: Int): Array<PuzzleResult?> {
            return arrayOfNulls(size)
        }
    }
}
