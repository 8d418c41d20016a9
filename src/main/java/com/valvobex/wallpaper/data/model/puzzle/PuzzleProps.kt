/*
 * Holds three integer counters, hint, live and health, which can be carried in a parcel or printed
 * for logging.
 */
package com.valvobex.wallpaper.data.model.puzzle

import android.os.Parcel
import android.os.Parcelable

class PuzzleProps() : Parcelable {

    var hint = 0

    var live = 0

    var health = 0

    /**
     * Fields are read in the order writeToParcel writes them: hint, live, health. Changing the
     * order on either side would shuffle the values.
     */
    constructor(parcel: Parcel) : this() {
        hint = parcel.readInt()
        live = parcel.readInt()
        health = parcel.readInt()
    }

    override fun toString(): String {
        return "PuzzleProps(hint=$hint, live=$live, health=$health)"
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(hint)
        parcel.writeInt(live)
        parcel.writeInt(health)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * PuzzleResult uses this creator when its readParcelable call rebuilds the props.
     */
    companion object CREATOR : Parcelable.Creator<PuzzleProps> {
        override fun createFromParcel(parcel: Parcel): PuzzleProps {
            return PuzzleProps(parcel)
        }

        override fun newArray(size: Int): Array<PuzzleProps?> {
            return arrayOfNulls(size)
        }
    }

}
