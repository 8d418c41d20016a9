package com.valvobex.wallpaper.ui.feed

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RatioItemBinding

/**
 * Row holder of the card that waits for a native ad ("loading" text) until the ad replaces it.
 */
class NativeNewPlaceholderViewHolder(val binding: RatioItemBinding) : RecyclerView.ViewHolder(binding.root)
