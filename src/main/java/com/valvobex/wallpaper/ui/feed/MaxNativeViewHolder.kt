/*
 * Keeps the binding so the adapter can place an ad into its content frame.
 */
package com.valvobex.wallpaper.ui.feed

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TwoFrameBinding

class MaxNativeViewHolder(
    val binding: TwoFrameBinding
) : RecyclerView.ViewHolder(binding.rootFrame)
