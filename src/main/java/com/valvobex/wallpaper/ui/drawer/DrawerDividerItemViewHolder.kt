/*
 * Builds the row for DrawerDividerItem, which has no bind step, so create alone produces a
 * complete row.
 */
package com.valvobex.wallpaper.ui.drawer

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valvobex.wallpaper.databinding.DrawerItemDividerBinding

/**
 * binding is only read for its root view here and is not kept, since no bind method updates the
 * row.
 */
class DrawerDividerItemViewHolder(binding: DrawerItemDividerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): DrawerDividerItemViewHolder {
            val binding = DrawerItemDividerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return DrawerDividerItemViewHolder(binding)
        }
    }
}
