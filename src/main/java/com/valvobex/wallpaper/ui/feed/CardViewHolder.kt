/*
 * Holds a card row's binding and uses the binding's root, cast to CardView, as the item view.
 */
package com.valvobex.wallpaper.ui.feed

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SwitchableLayoutBinding as ItemCardBinding

class CardViewHolder(val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.rootView as CardView) {
    companion object {
        val VIEW_TYPE = 0
    }
}
