package com.valvobex.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import com.bumptech.glide.g_2

/** Lets the drawer's content draw under a transparent status bar, whose strip [fakeStatusBar] fills. */
fun transparentStatusBar4Drawer(activity: Activity, drawerLayout: DrawerLayout, fakeStatusBar: View) {
    g_2.setStatusBarColor(activity.window, Color.TRANSPARENT)
    drawerLayout.fitsSystemWindows = false
    drawerLayout.children.forEach { it.fitsSystemWindows = false }
    g_2.fitFakeStatusBar(fakeStatusBar, activity)
}
