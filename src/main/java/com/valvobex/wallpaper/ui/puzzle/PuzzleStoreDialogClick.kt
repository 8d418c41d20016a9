/*
 * Routes a store tap to a rewarded ad or a coin purchase for the item in the view model's config.
 */
package com.valvobex.wallpaper.ui.puzzle

/**
 * A tap on an item of the props store (store type 1 hints, 2 lives): an item of type 1 is won by
 * a rewarded ad, any other is bought with coins.
 */
internal class PuzzleStoreDialogClick(private val activity: PuzzleActivity) : (Int, Int) -> Unit {
    override fun invoke(storeType: Int, position: Int) {
        val store = activity.puzzleViewModel.config.value?.store ?: return
        // Example: storeType 2, position 0 picks store.life[0]; no config, no list or an
        // out-of-range position just returns.
        val item = (if (storeType == 1) store.hint else store.life)?.getOrNull(position) ?: return
        if (item.type == 1) {
            item.loading = true
            // Slot and amount go on the view model before the ad call, which gets only 5.
            activity.puzzleViewModel.storeType = storeType
            activity.puzzleViewModel.storePosition = position
            activity.puzzleViewModel.storeAmount = item.amount
            if (storeType == 1) activity.requestHintAd(5) else activity.requestLiveAd(5)
        } else {
            activity.control.buyProp(storeType, item.amount, item.price)
        }
    }
}
