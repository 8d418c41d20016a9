/*
 * Stateless drawer item with one shared INSTANCE to use instead of new objects.
 */
package com.valvobex.wallpaper.ui.drawer;

public final class DrawerItemDefault implements DrawerItem {

    public static final DrawerItemDefault INSTANCE = new DrawerItemDefault();
}
