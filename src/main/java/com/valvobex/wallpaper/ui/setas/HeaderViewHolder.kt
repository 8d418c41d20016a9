/*
 * Wraps the success-list header row, whose item view is the binding's textOne text view.
 */
package com.valvobex.wallpaper.ui.setas

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SwitchableTextBinding

class HeaderViewHolder(binding: SwitchableTextBinding) : RecyclerView.ViewHolder(binding.textOne) {

    companion object {
        const val HEADER_VIEW_TYPE = 0
    }
}
