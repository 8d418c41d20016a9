/*
 * Holds the row binding, so the adapter can reach the text view without looking it up.
 */
package com.valvobex.wallpaper.ui.subscribe

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SubscribeItemBinding

class SubscribeViewHolder(val binding: SubscribeItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
