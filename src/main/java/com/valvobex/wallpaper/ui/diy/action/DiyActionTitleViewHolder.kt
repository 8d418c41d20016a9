/*
 * Holds the list's title row, rooted at the binding's textOne view; TITLE_TYPE selects it.
 */
package com.valvobex.wallpaper.ui.diy.action

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SwitchableTextBinding

class DiyActionTitleViewHolder(binding: SwitchableTextBinding) :
    RecyclerView.ViewHolder(binding.textOne) {

    companion object {
        const val TITLE_TYPE = 1
    }
}
