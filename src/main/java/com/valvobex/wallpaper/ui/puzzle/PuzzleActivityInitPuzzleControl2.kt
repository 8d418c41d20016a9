/*
 * Updates sceneLiveBox from the control's callback. The coins flag chooses between the default
 * style and a highlighted badge in the live buy text colour. The shortage flag adds a shake, and
 * the difficulty flag switches the box to state 4.
 */
package com.valvobex.wallpaper.ui.puzzle

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import app.databinding.PuzzleBinding

internal class PuzzleActivityInitPuzzleControl2(
    private val puzzleActivity: PuzzleActivity,
) : (Int, Boolean, Boolean, Boolean) -> Unit {

    override fun invoke(id: Int, coins: Boolean, shortage: Boolean, difficulty: Boolean) {
        if (coins) {
            (puzzleActivity.binding() as PuzzleBinding).sceneLiveBox.setDefaultStyleBridgeText(id)
        } else {
            (puzzleActivity.binding() as PuzzleBinding).sceneLiveBox.setHighlightBadge(
                id,
                R.color.puzzle_comer_live_buy_text_color
            )
        }
        // The three flags are checked independently, so one call can restyle, shake and change
        // state together.
        if (shortage) {
            (puzzleActivity.binding() as PuzzleBinding).sceneLiveBox.playShakeAnimation()
        }
        if (difficulty) {
            (puzzleActivity.binding() as PuzzleBinding).sceneLiveBox.setState(4)
        }
    }
}
