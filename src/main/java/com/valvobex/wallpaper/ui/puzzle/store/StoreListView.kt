/*
 * Frame view that wraps a vertical RecyclerView of store offers for one store type. The parent
 * sets storeType, then the coin balance and the list. Clicks come back from StoreItemAdapter and
 * are passed on with storeType as read at click time.
 */
package com.valvobex.wallpaper.ui.puzzle.store

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.view.EdgeItemDecoration
import com.valvobex.wallpaper.data.model.puzzle.StoreItem

class StoreListView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    var storeType = 1

    var onItemClickListener: ((storeType: Int, position: Int) -> Unit)? = null

    private val adapter = StoreItemAdapter()

    private val storeItems = mutableListOf<StoreItem>()

    init {
        // The view's own attrs are also passed to the inner RecyclerView.
        val recyclerView = RecyclerView(context, attrs)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        val spaceHorizontal =
            context.resources.getDimensionPixelSize(R.dimen.puzzle_store_item_space_top_bottom)
        val spaceVertical =
            context.resources.getDimensionPixelSize(R.dimen.puzzle_store_item_space_start_end)
        val spaceNormal =
            context.resources.getDimensionPixelSize(R.dimen.puzzle_store_item_space_normal)
        // Rects are left, top, right, bottom: both sides use spaceVertical, the first item's top
        // and the last item's bottom use spaceHorizontal, and inner edges use spaceNormal.
        val firstItemSpace = Rect(spaceVertical, spaceHorizontal, spaceVertical, spaceNormal)
        val lastItemSpace = Rect(spaceVertical, spaceNormal, spaceVertical, spaceHorizontal)
        val middleItemSpace = Rect(spaceVertical, spaceNormal, spaceVertical, spaceNormal)
        recyclerView.addItemDecoration(EdgeItemDecoration(firstItemSpace, lastItemSpace, middleItemSpace))
        addView(recyclerView)

        adapter.onItemClick = { p ->
            onItemClickListener?.invoke(storeType, p)
        }
    }


    /**
     * Forces a full rebind so every row's price button is restyled against the new balance.
     */
    fun setCurrentUserCoin(c: Int) {
        adapter.userCoin = c
        adapter.notifyDataSetChanged()
    }

    fun setStoreList(storeList: List<StoreItem>) {
        storeItems.clear()
        storeItems.addAll(storeList)
        // storeType is copied only here, so it must be set before this call; changing it later
        // leaves the old titles until the next setStoreList.
        adapter.storeType = storeType
        adapter.items.clear()
        adapter.items.addAll(storeItems)
        adapter.notifyDataSetChanged()
    }
}
