/*
 * Writes addHealth into tvHealth through the x_value_text format string, and opens the add-health
 * dialog when isShow is true.
 */
package com.valvobex.wallpaper.ui.puzzle

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import app.databinding.PuzzleBinding

internal class PuzzleActivityInitPuzzleControl4(
    private val puzzleActivity: PuzzleActivity,
) : (Int, Boolean) -> Unit {

    override fun invoke(addHealth: Int, isShow: Boolean) {
        (puzzleActivity.binding() as PuzzleBinding).tvHealth.text = puzzleActivity.getString(
            R.string.x_value_text,
            addHealth
        )
        // The label is updated on every call, even when the dialog is not opened.
        if (isShow) {
            puzzleActivity.showPuzzleAddHealthDialog()
        }
    }
}
