/*
 * Data for a clickable drawer row: optional icon, label and click handler.
 */
package com.valvobex.wallpaper.ui.drawer

import android.graphics.drawable.Drawable
import android.view.View

class DrawerEntryItem(
    val iconDrawable: Drawable?,
    val iconText: CharSequence,
    val onClick: (View) -> Unit,
) : DrawerItem
