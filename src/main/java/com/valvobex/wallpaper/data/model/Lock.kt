/*
 * Parcelable lock settings: type holds one of the LOCK_ constants, alongside counts and an
 * optional puzzle result. Parcelize generates the parceling code.
 */
package com.valvobex.wallpaper.data.model

import android.os.Parcelable

import com.valvobex.wallpaper.data.model.puzzle.PuzzleResult

import kotlinx.parcelize.Parcelize

@Parcelize
data class Lock(
    var type: Int = LOCK_NONE,
    val adCount: Int = 0,
    val coinCount: Int = 0,
    val rewardCoin: Int = 0,
    val puzzle: PuzzleResult?,
) : Parcelable {
    companion object {
        const val LOCK_NONE = 0
        const val LOCK_VIDEO = 1
        const val LOCK_COIN = 2
        const val LOCK_MYSTERY = 4
        const val LOCK_PUZZLE = 5
    }
}
