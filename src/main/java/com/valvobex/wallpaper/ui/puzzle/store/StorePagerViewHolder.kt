/*
 * Holds one pager page's binding, whose storeList is the page that
 * PuzzleStorePagerAdapter.findStoreList searches.
 */
package com.valvobex.wallpaper.ui.puzzle.store

import androidx.recyclerview.widget.RecyclerView

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.databinding.ItemStorePagerBinding

class StorePagerViewHolder(val binding: ItemStorePagerBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val defaultViewType = 0
    }
}
