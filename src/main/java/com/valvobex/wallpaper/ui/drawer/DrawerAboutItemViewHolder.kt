/*
 * Renders a DrawerAboutItem row: create inflates a new holder, then bind, called again whenever
 * the holder is reused, writes the item's version name into versionTV.
 */
package com.valvobex.wallpaper.ui.drawer

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valvobex.wallpaper.databinding.DrawerItemAboutBinding

class DrawerAboutItemViewHolder(private val binding: DrawerItemAboutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(drawerAboutItem: DrawerAboutItem) {
        binding.versionTV.text = drawerAboutItem.versionName
    }

    companion object {
        fun create(parent: ViewGroup): DrawerAboutItemViewHolder {
            // Passing false leaves attaching to RecyclerView, while parent still supplies layout
            // params.
            val binding = DrawerItemAboutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return DrawerAboutItemViewHolder(binding)
        }
    }
}
