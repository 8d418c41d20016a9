/*
 * Describes a clickable drawer row with an optional icon, a label kept as CharSequence, and a
 * click handler.
 */
package com.valvobex.wallpaper.ui.drawer

import android.graphics.drawable.Drawable
import android.view.View

class EntryItem(
    val icon: Drawable?,
    iconText: String,
    val onClick: (View) -> Unit
) : DrawerItem {
    val text: CharSequence = iconText
}
