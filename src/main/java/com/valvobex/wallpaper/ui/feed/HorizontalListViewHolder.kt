/*
 * Holds a feed row that scrolls horizontally: its container view gets edge spacing, a horizontal
 * linear layout and this holder's own PhotoAdapter.
 */
package com.valvobex.wallpaper.ui.feed

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvobex.view.EdgeItemDecoration
import com.valvobex.view.HorizontalRecyclerView
import com.valvobex.wallpaper.ui.diy.photo.PhotoAdapter
import app.databinding.CoinsCenterNativeAdMaxBinding as ItemHorizontalListBinding

class HorizontalListViewHolder(mContext: Context, binding: ItemHorizontalListBinding) :
    RecyclerView.ViewHolder(binding.rootView as HorizontalRecyclerView) {
    companion object {
        val VIEW_TYPE = 0
    }

    /**
     * Declared before init, so it already exists when init attaches it.
     */
    val adapter = PhotoAdapter(1)

    init {
        (binding.containerView as HorizontalRecyclerView).apply {
            val offsets = horizontalItemOffsets
            addItemDecoration(EdgeItemDecoration(offsets.first, offsets.second, offsets.third))
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            // The qualified this is needed because inside apply, adapter means the list's own
            // property.
            adapter = this@HorizontalListViewHolder.adapter
        }
    }
}
