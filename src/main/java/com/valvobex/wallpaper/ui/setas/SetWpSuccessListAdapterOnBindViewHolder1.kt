/*
 * Routes a wallpaper handed over by the list adapter into one of two view model holders, chosen by
 * a remote flag and the ad-removal purchase state.
 */
package com.valvobex.wallpaper.ui.setas

import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import androidx.transition.isRemoteConfigEnabled

internal class SetWpSuccessListAdapterOnBindViewHolder1(
    private val adapter: SetWpSuccessListAdapter
) : (Wallpaper) -> Unit {
    override fun invoke(it: Wallpaper) {
        // Only when the flag is on and ads are not removed does it go to the ad items holder.
        if ("wallpaper_preview_show".isRemoteConfigEnabled() && !SubscribeManager.isRemoveAdsPurchased()) {
            adapter.viewModel.mutableAdItems.value = ObjectHolder(it)
        } else {
            adapter.viewModel.mutableInitialItems.value = ObjectHolder(it)
        }
    }
}
