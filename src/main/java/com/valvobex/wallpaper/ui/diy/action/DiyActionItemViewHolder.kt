/*
 * Keeps an action card's binding so bindItem can reach its views; ITEM_TYPE marks such rows.
 */
package com.valvobex.wallpaper.ui.diy.action

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShadowCardBinding

class DiyActionItemViewHolder(val binding: ShadowCardBinding) :
    RecyclerView.ViewHolder(binding.parent) {

    companion object {
        const val ITEM_TYPE = 0
    }
}
