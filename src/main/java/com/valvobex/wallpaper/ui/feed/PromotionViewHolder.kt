package com.valvobex.wallpaper.ui.feed

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CoinsCenterNativeAdMaxBinding

/**
 * Holder whose root is the binding's cardView.
 */
class PromotionViewHolder(val binding: CoinsCenterNativeAdMaxBinding) : RecyclerView.ViewHolder(binding.cardView)
