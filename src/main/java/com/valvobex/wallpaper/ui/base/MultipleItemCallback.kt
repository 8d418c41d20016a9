/*
 * Diffs Multiple items by equality alone, so two items count as the same only when their contents
 * are equal too.
 */
package com.valvobex.wallpaper.ui.base

import androidx.recyclerview.widget.DiffUtil
import com.valvobex.wallpaper.data.model.Multiple

class MultipleItemCallback : DiffUtil.ItemCallback<Multiple>() {
    override fun areItemsTheSame(oldItem: Multiple, newItem: Multiple): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Multiple, newItem: Multiple): Boolean = oldItem == newItem
}
