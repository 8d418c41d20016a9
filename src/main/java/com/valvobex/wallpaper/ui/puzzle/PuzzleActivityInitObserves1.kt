package com.valvobex.wallpaper.ui.puzzle

/**
 * Observer for a nullable Int; every value, null included, is ignored.
 */
internal class PuzzleActivityInitObserves1(private val activity: PuzzleActivity) : (Int?) -> Unit {
    override fun invoke(it: Int?) {
        // The observed value needs no handling here.
    }
}
