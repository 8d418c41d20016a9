/*
 * Updates sceneHint from the control's callback. The coins flag chooses between the default style
 * and a highlighted badge in the hint buy text colour. The shortage flag adds a shake, and the
 * difficulty flag switches the hint to state 4.
 */
package com.valvobex.wallpaper.ui.puzzle

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import app.databinding.PuzzleBinding

internal class PuzzleActivityInitPuzzleControl3(
    private val puzzleActivity: PuzzleActivity,
) : (Int, Boolean, Boolean, Boolean) -> Unit {

    override fun invoke(id: Int, coins: Boolean, shortage: Boolean, difficulty: Boolean) {
        if (coins) {
            (puzzleActivity.binding() as PuzzleBinding).sceneHint.setDefaultStyleBridgeText(id)
        } else {
            (puzzleActivity.binding() as PuzzleBinding).sceneHint.setHighlightBadge(
                id,
                R.color.puzzle_comer_hint_buy_text_color
            )
        }
        // Shake and state change are checked independently of the style branch, so they can
        // combine in one call.
        if (shortage) {
            (puzzleActivity.binding() as PuzzleBinding).sceneHint.playShakeAnimation()
        }
        if (difficulty) {
            (puzzleActivity.binding() as PuzzleBinding).sceneHint.setState(4)
        }
    }
}
