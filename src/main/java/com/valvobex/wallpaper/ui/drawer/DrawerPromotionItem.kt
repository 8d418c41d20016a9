/*
 * Carries only the click handler for the promotion row.
 */
package com.valvobex.wallpaper.ui.drawer

import android.view.View

class DrawerPromotionItem(
    val onClick: (View) -> Unit,
) : DrawerItem
