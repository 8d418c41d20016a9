/*
 * Relays a store row's button click to the adapter's onItemClick; both action types pass only the
 * position, so the callback receives the same value either way.
 */
package com.valvobex.wallpaper.ui.puzzle.store

import android.view.View

class StoreItemClickListener(private val adapter: StoreItemAdapter, private val position: Int, private val actionType: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                adapter.onItemClick?.invoke(position)
            }
            else -> {
                adapter.onItemClick?.invoke(position)
            }
        }
    }
}
