/*
 * Holds the version text that DrawerAboutItemViewHolder.bind writes into its label.
 */
package com.valvobex.wallpaper.ui.drawer

class DrawerAboutItem(val versionName: String) : DrawerItem
