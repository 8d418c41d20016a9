/*
 * Holds a ratio item binding and a per-holder SparseArray of strings keyed by int.
 */
package com.valvobex.wallpaper.ui.feed

import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RatioItemBinding

class ViewBindingViewHolder(val binding: RatioItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val selectedPositions = SparseArray<String>()
}
