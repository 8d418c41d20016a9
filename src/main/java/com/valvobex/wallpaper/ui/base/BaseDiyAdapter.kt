/*
 * A list adapter for Multiple items whose view type is each item's viewType, with holder creation
 * and binding left to two abstract hooks. When itemClickListener is set before holders are
 * created, each new holder's item view gets a click listener built from that holder and the
 * listener; holders made earlier keep none.
 */
package com.valvobex.wallpaper.ui.base

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvobex.wallpaper.data.model.Multiple

abstract class BaseDiyAdapter :
    ListAdapter<Multiple, RecyclerView.ViewHolder>(DefaultItemCallbackHolder.defaultItemCallback.value) {

    var itemClickListener: ViewHolderBinder? = null

    fun getMultipleItem(position: Int): Multiple = getItem(position)

    final override fun getItemViewType(position: Int): Int = getMultipleItem(position).viewType

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: Multiple)

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder, position, getMultipleItem(position))
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = createItemViewHolder(parent, viewType)
        itemClickListener?.let {
            viewHolder.itemView.setOnClickListener(com.google.android.material.snackbar.a(3, viewHolder, it))
        }
        return viewHolder
    }

    final override fun submitList(list: List<Multiple>?) {
        super.submitList(list)
        // The full refresh redraws every row after each submit, even when the diff finds nothing
        // changed.
        notifyDataSetChanged()
    }
}
