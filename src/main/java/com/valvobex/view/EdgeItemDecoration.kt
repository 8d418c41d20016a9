/*
 * Sets RecyclerView item offsets by copying one of three fixed rects into outRect: first item,
 * last item, or any other.
 */
package com.valvobex.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeItemDecoration(
    @JvmField val firstRect: Rect,
    @JvmField val lastRect: Rect,
    @JvmField val defaultRect: Rect
) : RecyclerView.ItemDecoration() {

    // First and last items get their own offsets, all others the default one
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // -1 means the view has no adapter position, as when it is being removed; outRect then
        // keeps what super put there.
        if (position == -1) return
        val lastPosition = state.itemCount - 1
        // Position 0 is checked first, so in a one-item list that item gets firstRect, not
        // lastRect.
        when (position) {
            0 -> {
                outRect.set(firstRect)
            }
            lastPosition -> {
                outRect.set(lastRect)
            }
            else -> {
                outRect.set(defaultRect)
            }
        }
    }
}
