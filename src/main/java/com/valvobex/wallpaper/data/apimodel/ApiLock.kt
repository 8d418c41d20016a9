/*
 * Carries an item's lock settings across Android Parcels. writeToParcel flattens the fields, and
 * the CREATOR companion rebuilds them. Both must use the same order: type, then adCount, coinCount
 * and rewardCoin, then puzzle.
 */
package com.valvobex.wallpaper.data.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.valvobex.wallpaper.data.model.puzzle.PuzzleResult

data class ApiLock(
    val type: Int,
    val adCount: Int?,
    val coinCount: Int?,
    val rewardCoin: Int?,
    val puzzle: PuzzleResult?
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        // Each nullable Int is written as a presence flag followed by its value: adCount 3 writes
        // 1 then 3, while null writes only 0.
        if (adCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(adCount)
        }
        if (coinCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(coinCount)
        }
        if (rewardCoin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(rewardCoin)
        }
        out.writeParcelable(puzzle, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApiLock> {
        override fun createFromParcel(parcel: Parcel): ApiLock {
            // Reads mirror writeToParcel, and a flag of 0 yields null without reading a value. The
            // puzzle is rebuilt with ApiLock's class loader.
            return ApiLock(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable(ApiLock::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ApiLock?> {
            return arrayOfNulls(size)
        }
    }
}
