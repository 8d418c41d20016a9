/*
 * Passes each observed amount to the coin repository's consumeCoins.
 */
package com.valvobex.wallpaper.ui.puzzle

internal class PuzzleActivityInitObserves3(private val activity: PuzzleActivity) : (Int) -> Unit {
    override fun invoke(it: Int) {
        activity.viewModel().coinRepository.consumeCoins(it)
    }
}
