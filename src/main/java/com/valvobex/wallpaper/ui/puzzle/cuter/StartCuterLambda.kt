/*
 * Runs the cutter's innerImageCuter; on any exception it prints the trace and calls onStart if one
 * is set.
 */
package com.valvobex.wallpaper.ui.puzzle.cuter

class StartCuterLambda (
    private val outer: PuzzleImageCuter,
) {
    suspend fun invoke() {
        try {
            outer.innerImageCuter()
        } catch (e: Exception) {
            e.printStackTrace()
            outer.onStart?.invoke()
        }
    }
}
