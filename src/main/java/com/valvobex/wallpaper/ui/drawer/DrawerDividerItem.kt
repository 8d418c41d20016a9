/*
 * A stateless singleton drawer item, so every use is one instance.
 */
package com.valvobex.wallpaper.ui.drawer

object DrawerDividerItem : DrawerItem
