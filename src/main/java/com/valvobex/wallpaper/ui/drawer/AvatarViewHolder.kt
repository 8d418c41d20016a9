/*
 * Holds an avatar row, using the binding's linear layout as its item view.
 */
package com.valvobex.wallpaper.ui.drawer

import androidx.recyclerview.widget.RecyclerView

import app.databinding.RatioItemBinding

class AvatarViewHolder(binding: RatioItemBinding) : RecyclerView.ViewHolder(binding.linearLayout)
