/*
 * Holds the album-entry cell, whose root view is the binding's parent cast to RatioLinearLayout
 * and resized by the adapter.
 */
package com.valvobex.wallpaper.ui.diy.bg

import androidx.recyclerview.widget.RecyclerView
import com.valvobex.view.RatioLinearLayout
import app.databinding.RatioItemBinding

class AlbumViewHolder(val binding: RatioItemBinding) :
    RecyclerView.ViewHolder(binding.parent as RatioLinearLayout) {
    companion object {
        const val VIEW_TYPE_ALBUM = 0
    }
}
