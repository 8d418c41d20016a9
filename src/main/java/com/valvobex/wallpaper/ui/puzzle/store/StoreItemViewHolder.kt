/*
 * Holds one store row's binding; view type 0 matches RecyclerView's default, and StoreItemAdapter
 * has a single row kind.
 */
package com.valvobex.wallpaper.ui.puzzle.store

import androidx.recyclerview.widget.RecyclerView

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.databinding.ItemPuzzleStoreBinding

class StoreItemViewHolder(val binding: ItemPuzzleStoreBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val defaultViewType = 0
    }
}
