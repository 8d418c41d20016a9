/*
 * Singleton list entry whose view type 99 marks a loading-more row.
 */
package com.valvobex.wallpaper.data.model.diy

import com.valvobex.wallpaper.data.model.Multiple

object LoadingMore : Multiple {
    override fun getViewType(): Int = VIEW_TYPE_LOADING_MORE

    const val VIEW_TYPE_LOADING_MORE = 99
}
