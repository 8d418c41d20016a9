/*
 * Shows a section title row: bind sets the SectionItem on the data binding, applies it, then puts
 * a fixed drawable at the title's start.
 */
package com.valvobex.wallpaper.ui.feed

import androidx.recyclerview.widget.RecyclerView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.data.model.SectionItem
import app.databinding.SectionTitleBinding as ItemSectionTitleBinding
import app.databinding.SectionTitleBindingImpl as ItemSectionTitleBindingImpl

class SectionTitleViewHolder(val binding: ItemSectionTitleBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        val VIEW_TYPE = 0
    }

    fun bind(item: SectionItem) {
        (binding as ItemSectionTitleBindingImpl).setSectionItem(item)
        // Applies the binding now instead of at the next frame, so a recycled row does not briefly
        // show the old title.
        binding.executePendingBindings()
        binding.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.section_title_leading,
            0,
            0,
            0
        )
    }
}
