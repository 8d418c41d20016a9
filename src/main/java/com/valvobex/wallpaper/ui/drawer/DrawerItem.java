/*
 * Marker interface with no members, shared by the drawer item singletons.
 */
package com.valvobex.wallpaper.ui.drawer;

public interface DrawerItem {
}
