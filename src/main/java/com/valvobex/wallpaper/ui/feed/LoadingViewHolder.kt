/*
 * Wraps the inflated load-more row in a RecyclerView view holder; create inflates against the
 * parent for layout params but with attachToParent false, since RecyclerView attaches item views
 * itself.
 */
package com.valvobex.wallpaper.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvobex.wallpaper.databinding.ItemLoadingMoreBinding

class LoadingViewHolder(itemLoadMoreBinding: ItemLoadingMoreBinding) :
    RecyclerView.ViewHolder(itemLoadMoreBinding.root) {
    companion object {
        fun create(parent: ViewGroup): LoadingViewHolder {
            val binding = ItemLoadingMoreBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return LoadingViewHolder(binding)
        }
    }
}
