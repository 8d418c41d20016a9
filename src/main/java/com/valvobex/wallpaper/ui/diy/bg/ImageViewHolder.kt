/*
 * Holds a background-image cell rooted at the binding's cardView; the adapter loads images into
 * binding.viewD.
 */
package com.valvobex.wallpaper.ui.diy.bg

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RatioItemBinding

class ImageViewHolder(val binding: RatioItemBinding) :
    RecyclerView.ViewHolder(binding.cardView) {
    companion object {
        const val VIEW_TYPE_IMAGE = 0
    }
}
