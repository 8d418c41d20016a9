/*
 * When abandonGame is true, saves the control's coin total and opens the completion dialog with
 * the game's results. When it is false, nothing happens.
 */
package com.valvobex.wallpaper.ui.puzzle

import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.data.model.args.PuzzleCompleteArgs
import com.valvobex.wallpaper.ui.puzzle.complete.PuzzleCompleteDialogFragment

internal class PuzzleActivityInitPuzzleControl7(
    private val puzzleActivity: PuzzleActivity,
) : (Boolean) -> Unit {

    override fun invoke(abandonGame: Boolean) {
        if (abandonGame) {
            // Both the coins value and the vitality reward fall back to 0: the coins when the view
            // model has none, the reward when the result has no reward or no vitalityReward.
            val tempCoins = puzzleActivity.puzzleViewModel().coins.value ?: 0
            val totalVitalityReward = puzzleActivity.mPuzzleResult.reward?.vitalityReward?.let { it } ?: 0
            // finalCoins comes from control and is what gets saved; tempCoins, from the view
            // model, is passed alongside it so the dialog receives both values.
            val finalCoins = puzzleActivity.control.coins
            puzzleActivity.puzzleViewModel().repository.saveCoins(finalCoins)
            // The args carry the wallpaper key, both coin values, the control's used time, the
            // vitality reward, the source and the activity's extras.
            val fragment = PuzzleCompleteDialogFragment.newInstance(
                PuzzleCompleteArgs(
                    puzzleActivity.wallpaperKey,
                    tempCoins,
                    puzzleActivity.control.usedTime,
                    finalCoins,
                    totalVitalityReward,
                    puzzleActivity.source,
                    puzzleActivity.createExtras()
                )
            )
            // The fragment is stored on the activity before showIfAllowed is called, so
            // completeDialog refers to it whether or not it ends up shown.
            puzzleActivity.completeDialog = fragment
            AppHelpers.showIfAllowed(fragment, puzzleActivity.supportFragmentManager, puzzleActivity.TAG)
        }
    }
}
