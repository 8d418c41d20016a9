/*
 * Copies the amounts of the store items returned by findStoreTypeItem(1, 1) and (2, 1) into the
 * activity's control, using 2 for a missing item. It then passes the config's updateAdTime to the
 * ad controller, even for an empty config.
 */
package com.valvobex.wallpaper.ui.puzzle

import com.valvobex.wallpaper.data.model.puzzle.PuzzleConfig

internal class PuzzleActivityInitObserves2(private val activity: PuzzleActivity) :
    (PuzzleConfig?) -> Unit {
    override fun invoke(config: PuzzleConfig?) {
        activity.control.run {
            if (!config!!.isEmpty()) {
                config.store?.let {
                    val storeItem1 = it.findStoreTypeItem(1, 1)
                    val storeItem2 = it.findStoreTypeItem(2, 1)
                    storeItem1Amount = storeItem1?.amount ?: 2
                    storeItem2Amount = storeItem2?.amount ?: 2
                }
            }
        }
        activity.adController.updateAdTime = config!!.updateAdTime
    }
}
