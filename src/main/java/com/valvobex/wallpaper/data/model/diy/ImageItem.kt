/*
 * Data class equality makes two items with the same URL equal.
 */
package com.valvobex.wallpaper.data.model.diy

import com.valvobex.wallpaper.data.model.Multiple

/** A preset DIY background image, listed after the album entry (view type 1). */
data class ImageItem(val imgUrl: String) : Multiple {
    override fun getViewType(): Int = 2
}
