/*
 * Turns an observed store item into a control purchase with first argument 2, passing the item's
 * type, amount and price as the count and coin cost.
 */
package com.valvobex.wallpaper.ui.puzzle

import com.valvobex.wallpaper.data.model.puzzle.StoreItem

internal class PuzzleActivityInitObserves5(private val activity: PuzzleActivity) :
    (StoreItem) -> Unit {
    override fun invoke(it: StoreItem) {
        activity.control.run {
            purchase(
                2,
                puzzleType = it.type,
                useCount = it.amount,
                coinPrice = it.price
            )
        }
    }
}
