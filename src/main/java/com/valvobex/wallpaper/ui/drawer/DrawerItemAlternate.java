/*
 * Stateless drawer item with one shared INSTANCE to use instead of new objects.
 */
package com.valvobex.wallpaper.ui.drawer;

public final class DrawerItemAlternate implements DrawerItem {

    public static final DrawerItemAlternate INSTANCE = new DrawerItemAlternate();
}
