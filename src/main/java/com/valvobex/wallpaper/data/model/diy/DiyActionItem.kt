/*
 * List entry with a type, text and optional background and icon drawables, which always reports
 * view type 3 through Multiple.
 */
package com.valvobex.wallpaper.data.model.diy

import android.graphics.drawable.Drawable

import com.valvobex.wallpaper.data.model.Multiple

data class DiyActionItem(
    val type: Int = 0,
    val text: CharSequence,
    val bgDrawable: Drawable? = null,
    val iconDrawable: Drawable? = null
) : Multiple {
    override fun getViewType(): Int = 3
}
