/*
 * ViewHolder wrapping a ShadowCardBinding for drawer rows, identified by viewType 0.
 */
package com.valvobex.wallpaper.ui.drawer

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShadowCardBinding

class DrawerItemViewHolder(val binding: ShadowCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val viewType = 0
    }
}
