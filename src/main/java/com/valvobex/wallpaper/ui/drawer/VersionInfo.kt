/*
 * Drawer item that carries only a version name string.
 */
package com.valvobex.wallpaper.ui.drawer

class VersionInfo(val versionName: String) : DrawerItem
