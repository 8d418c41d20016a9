/*
 * Renders a DrawerPromotionItem: create inflates the promotion layout into a holder, and bind only
 * wires the item's click handler onto the row, leaving the layout's content unchanged.
 */
package com.valvobex.wallpaper.ui.drawer

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valvobex.wallpaper.databinding.DrawerItemPromotionBinding

class DrawerPromotionItemViewHolder(private val binding: DrawerItemPromotionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(promotionItem: DrawerPromotionItem) {
        // The whole row is the click target, and each bind replaces the listener left by any
        // earlier item on this recycled holder.
        binding.root.setOnClickListener(promotionItem.onClick)
    }

    companion object {
        fun create(parent: ViewGroup): DrawerPromotionItemViewHolder {
            val binding = DrawerItemPromotionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return DrawerPromotionItemViewHolder(binding)
        }
    }
}
