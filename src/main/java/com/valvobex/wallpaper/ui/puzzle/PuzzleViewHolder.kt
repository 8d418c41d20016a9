/*
 * Wraps a row binding as a RecyclerView holder whose item view is the binding's container view
 * cast to FrameLayout. The companion's viewType gives the row's type as 0.
 */
package com.valvobex.wallpaper.ui.puzzle

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CoinsCenterNativeAdMaxBinding

class PuzzleViewHolder(val binding: CoinsCenterNativeAdMaxBinding) :
    RecyclerView.ViewHolder(binding.containerView as FrameLayout) {

    companion object {
        const val viewType = 0
    }
}
