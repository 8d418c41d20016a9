/*
 * Sets the toolbar's navigation icon and the drawer's lock mode on every destination change. The
 * icon choice reads appBarConfiguration from the activity, so that configuration must exist before
 * this listener is added to the controller.
 */
package com.valvobex.wallpaper.ui

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.valvobex.wallpaper.R

/**
 * Keeps the main activity's toolbar and drawer in step with the destination: the drawer button
 * and an unlocked drawer on the wallpapers screen, the back arrow and a closed drawer elsewhere.
 */
class DestinationChangedListener(
    private val activity: MainActivity,
    private val toolbar: Toolbar,
    private val drawerLayout: DrawerLayout
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val home = destination.id == R.id.main_fragment
        // Only the top-level set decides the icon, while only main_fragment unlocks the drawer.
        // Any other top-level destination shows the menu icon with the drawer locked closed.
        if (activity.appBarConfiguration.topLevelDestinations.contains(destination.id)) {
            toolbar.setNavigationIcon(R.drawable.ic_menu)
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_wallpaper_detail_back)
        }
        drawerLayout.setDrawerLockMode(
            if (home) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )
    }
}
