package com.valvobex.wallpaper.ui.setas

import androidx.transition.g0_2
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager

internal class SetWpSuccessListAdapterOnBindViewHolder1(
    private val adapter: SetWpSuccessListAdapter
) : (Wallpaper) -> Unit {
    /**
     * Routes a tapped wallpaper through the ad path only when the "wallpaper_preview_show" flag is
     * on and ad removal is not purchased; otherwise it opens directly.
     */
    override fun invoke(it: Wallpaper) {
        if (g0_2.E("wallpaper_preview_show") && !SubscribeManager.isRemoveAdsPurchased()) {
            adapter.viewModel.mutableAdItems.value = ObjectHolder(it)
        } else {
            adapter.viewModel.mutableInitialItems.value = ObjectHolder(it)
        }
    }
}
