/*
 * Holds a placeholder feed row; only the binding's root is kept, not the binding.
 */
package com.valvobex.wallpaper.ui.feed

import androidx.recyclerview.widget.RecyclerView
import com.valvobex.wallpaper.databinding.ItemPlaceholderBinding

class PlaceholderViewHolder(binding: ItemPlaceholderBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        val VIEW_TYPE = 0
    }
}
