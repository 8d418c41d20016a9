/*
 * Renders a DrawerEntryItem: create inflates a holder once, and bind copies the icon, label and
 * click handler onto that holder's views for each item shown.
 */
package com.valvobex.wallpaper.ui.drawer

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valvobex.wallpaper.databinding.DrawerItemEntryBinding

class DrawerEntryItemViewHolder(private val binding: DrawerItemEntryBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DrawerEntryItem) {
        binding.apply {
            // Only a non-null icon is set; null leaves iconIV as it was.
            item.iconDrawable?.let {
                iconIV.setImageDrawable(it)
            }
            nameTV.text = item.iconText
            // Setting the listener on every bind replaces whatever handler an earlier item
            // attached to this recycled row.
            root.setOnClickListener(item.onClick)
        }
    }

    companion object {
        fun create(parent: ViewGroup): DrawerEntryItemViewHolder {
            val binding = DrawerItemEntryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return DrawerEntryItemViewHolder(binding)
        }
    }
}
