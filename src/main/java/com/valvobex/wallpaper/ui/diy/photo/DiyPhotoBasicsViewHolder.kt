package com.valvobex.wallpaper.ui.diy.photo

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SwitchableTextBinding

class DiyPhotoBasicsViewHolder(
    val binding: SwitchableTextBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Matches the adapter's viewType 0, which selects the DIY photo basics branch.
         */
        const val VIEW_TYPE = 0
    }
}

/** The name the click dispatcher gives the photo tool holder. */
typealias AlbumViewHolder = DiyPhotoBasicsViewHolder
