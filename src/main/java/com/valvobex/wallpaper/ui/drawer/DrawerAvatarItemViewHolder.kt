/*
 * Builds the row for DrawerAvatarItem, which has no bind step, so the inflated layout is shown
 * unchanged.
 */
package com.valvobex.wallpaper.ui.drawer

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valvobex.wallpaper.databinding.DrawerItemAvatarBinding

/**
 * binding is a plain constructor parameter, not a field, because nothing in the row is updated
 * after inflation.
 */
class DrawerAvatarItemViewHolder(binding: DrawerItemAvatarBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): DrawerAvatarItemViewHolder {
            val binding = DrawerItemAvatarBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return DrawerAvatarItemViewHolder(binding)
        }
    }
}
