/*
 * Makes the status bar transparent and stops the drawer and its direct children from padding for
 * it.
 */
package com.valvobex.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import com.valvobex.wallpaper.misc.util.AppHelpers

/** Lets the drawer's content draw under a transparent status bar, whose strip [fakeStatusBar] fills. */
fun transparentStatusBar4Drawer(activity: Activity, drawerLayout: DrawerLayout, fakeStatusBar: View) {
    AppHelpers.setStatusBarColor(activity.window, Color.TRANSPARENT)
    drawerLayout.fitsSystemWindows = false
    // A child left fitting system windows would still pad itself below the status bar.
    drawerLayout.children.forEach { it.fitsSystemWindows = false }
    AppHelpers.fitFakeStatusBar(fakeStatusBar, activity)
}
