package com.valvobex.wallpaper.ui.feed

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CoinsCenterNativeAdMaxBinding

/**
 * Row holder of a MAX native ad in its card; the adapter puts the ad into the binding's adLayout.
 */
class MaxAdLayoutViewHolder(val binding: CoinsCenterNativeAdMaxBinding) : RecyclerView.ViewHolder(binding.root)
