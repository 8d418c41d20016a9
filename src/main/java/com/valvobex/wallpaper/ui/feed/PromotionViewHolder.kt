package com.valvobex.wallpaper.ui.feed

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CoinsCenterNativeAdMaxBinding

/**
 * Holder whose root is the binding's cardView.
 */
class PromotionViewHolder(val binding: CoinsCenterNativeAdMaxBinding) : RecyclerView.ViewHolder(binding.cardView)

/** The size of a promotion card image, (width, height) in pixels. */
@Suppress("UNCHECKED_CAST")
val promotionImageSize: Pair<Int, Int> get() = PromotionLayoutValues.childSize.value as Pair<Int, Int>

/** The margins of the first, last and other promotion cards in their horizontal list. */
@Suppress("UNCHECKED_CAST")
val horizontalItemOffsets: Triple<Rect, Rect, Rect> get() = PromotionLayoutValues.marginRect.value as Triple<Rect, Rect, Rect>
