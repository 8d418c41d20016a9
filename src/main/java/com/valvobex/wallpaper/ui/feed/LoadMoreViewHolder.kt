/*
 * Holder for the load-more row, wrapping the binding's root view with no other behaviour.
 */
package com.valvobex.wallpaper.ui.feed

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleViewBinding

class LoadMoreViewHolder(itemLoadMoreBinding: SingleViewBinding) : RecyclerView.ViewHolder(itemLoadMoreBinding.rootView)
