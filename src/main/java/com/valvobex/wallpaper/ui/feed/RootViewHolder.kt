/*
 * Holds a feed row whose binding is not kept; only its root view is.
 */
package com.valvobex.wallpaper.ui.feed

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleViewBinding as ItemRootBinding

class RootViewHolder(binding: ItemRootBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        val VIEW_TYPE = 0
    }
}
