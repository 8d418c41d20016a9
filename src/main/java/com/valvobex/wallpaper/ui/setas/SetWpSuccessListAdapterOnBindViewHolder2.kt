/*
 * Always wraps the given wallpaper in an ObjectHolder and sets it as the view model's initial
 * items value, with no checks.
 */
package com.valvobex.wallpaper.ui.setas

import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.Wallpaper

internal class SetWpSuccessListAdapterOnBindViewHolder2(
    private val adapter: SetWpSuccessListAdapter
) : (Wallpaper) -> Unit {
    override fun invoke(it: Wallpaper) {
        adapter.viewModel.mutableInitialItems.value = ObjectHolder(it)
    }
}
