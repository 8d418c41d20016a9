/*
 * Data binding setter for drawer_items: a non-null list goes to the RecyclerView's DrawerAdapter
 * via submitList; null lists or other adapters are ignored.
 */
package com.valvobex.wallpaper.ui.drawer

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter("drawer_items")
fun setItems(recyclerView: RecyclerView, items: List<DrawerItem>?) {
    items ?: return
    val adapter = recyclerView.adapter
    if (adapter is DrawerAdapter) {
        adapter.submitList(items)
    }
}
