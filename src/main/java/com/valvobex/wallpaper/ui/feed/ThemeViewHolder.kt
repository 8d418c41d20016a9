/*
 * Holds the theme row and exposes its binding so callers can fill the row.
 */
package com.valvobex.wallpaper.ui.feed

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ThemeTitleBaseBinding as ItemThemeBinding

class ThemeViewHolder(val binding: ItemThemeBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        val VIEW_TYPE = 0
    }
}
