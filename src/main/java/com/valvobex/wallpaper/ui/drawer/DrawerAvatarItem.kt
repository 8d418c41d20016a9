/*
 * A single shared drawer item instance with no fields to bind.
 */
package com.valvobex.wallpaper.ui.drawer

object DrawerAvatarItem : DrawerItem
