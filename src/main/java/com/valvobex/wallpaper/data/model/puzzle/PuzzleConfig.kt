/*
 * Puzzle configuration that pairs an update time and an optional store with several default
 * counters. Only updateAdTime and store travel through a parcel, in that order, so every default
 * field comes back as 0 after unparcelling.
 */
package com.valvobex.wallpaper.data.model.puzzle

import android.os.Parcel
import android.os.Parcelable

class PuzzleConfig() : Parcelable {

    var updateAdTime: Long = 0

    var store: PuzzleStore? = null

    /** Game settings the puzzle screen hands to its control. */
    var defaultQuits = 0
    var defaultAddLiveScore = 0
    var defaultMatchedReward = 0
    var defaultProgressReward = 0
    var defaultDailyReward = 0

    constructor(parcel: Parcel) : this() {
        // Reads must follow the order used in writeToParcel, or the long and the store would be
        // misread.
        updateAdTime = parcel.readLong()
        store = parcel.readParcelable(PuzzleStore::class.java.classLoader)
    }

    /**
     * True when store is null; otherwise the store decides, so a freshly built config counts as
     * empty.
     */
    val isEmpty get() = store?.isEmpty() ?: true

    override fun toString(): String {
        return "PuzzleConfig(updateAdTime=$updateAdTime, store=$store)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(updateAdTime)
        parcel.writeParcelable(store, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PuzzleConfig> {
        override fun createFromParcel(parcel: Parcel): PuzzleConfig {
            return PuzzleConfig(parcel)
        }

        override fun newArray(size: Int): Array<PuzzleConfig?> {
            return arrayOfNulls(size)
        }
    }

}
