/*
 * Holds a divider row whose item view is the binding's root view.
 */
package com.valvobex.wallpaper.ui.drawer

import androidx.recyclerview.widget.RecyclerView

import app.databinding.SingleViewBinding

class DividerViewHolder(binding: SingleViewBinding) : RecyclerView.ViewHolder(binding.root)
