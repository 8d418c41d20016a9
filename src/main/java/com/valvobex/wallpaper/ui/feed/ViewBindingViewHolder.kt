package com.valvobex.wallpaper.ui.feed

import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemPlaceholderBinding

/**
 * The selected positions are kept per holder and survive rebinding unless cleared.
 */
class ViewBindingViewHolder(val viewBinding: ItemPlaceholderBinding) : RecyclerView.ViewHolder(viewBinding.contentView) {
    val selectedPositions = SparseArray<String>()
}
