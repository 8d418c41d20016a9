/*
 * Receives each emitted icon list for ThemeIconFragment. It hides the progress view and hands the
 * list to the fragment's adapter. For users without the ad-removal purchase it relabels the
 * install button, and it always reports the limit state back to the fragment.
 */
package com.valvobex.wallpaper.icon.fragment

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.icon.model.IconData
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import kotlinx.coroutines.flow.FlowCollector
import com.valvobex.view.gone

class IconListCollector(
    val fragment: ThemeIconFragment,
) : FlowCollector<List<IconData>> {

    override suspend fun emit(value: List<IconData>) {
        fragment.requireBinding().process.gone()
        fragment.adapter!!.setList(value)
        if (!SubscribeManager.isRemoveAdsPurchased()) {
            fragment.requireBinding().installButton.text = fragment.getString(R.string.install_in_batches)
        }
        val limitEnabled = fragment.limitEnabled
        // allUnlock stays true unless limits are on and some item is locked; return@forEach only
        // skips to the next item, so the loop scans every item.
        var allUnlock = true
        if (limitEnabled) {
            value.forEach {
                if (!it.unlock) {
                    allUnlock = false
                    return@forEach
                }
            }
        }
        // The first flag is "limits on and no purchase"; the second is true only when limits are
        // on and any item is locked, e.g. [unlocked, locked] gives true.
        fragment.updateLimitState(limitEnabled && !SubscribeManager.isRemoveAdsPurchased(), !allUnlock)
    }
}
