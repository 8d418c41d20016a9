/*
 * Routes navigation destination changes to one of three targets, chosen by id. With 0, target is
 * treated as a FeedTab, and its feed is refreshed or marked as having more to load. With 1, target
 * is treated as MainActivity, and the toolbar icon and drawer lock are adjusted. Any other id
 * forwards the event to a MainFragment's own listener. The cast fails if the type of target does
 * not match id.
 */
package com.valvobex.wallpaper.ui.feed

import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ui.main.MainActivity
import com.valvobex.wallpaper.ui.main.MainFragment

class NavigationDestinationListener(val target: Any, val id: Int) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (id) {
            0 -> {
                val feedTab = target as FeedTab
                // Reads the tab's own controller rather than the destination argument, and an
                // unknown current destination counts as not on top.
                val isTop: Boolean = feedTab.findNavController().currentDestination?.let {
                    (it.id == R.id.main_fragment)
                } ?: false
                if (isTop) {
                    feedTab.viewModel.refreshWallpaperState()
                } else {
                    // Away from the main fragment, the feed is only marked as having more to load.
                    feedTab.viewModel.hasMore = true
                }
            }
            1 -> {
                val mainActivity = target as MainActivity
                mainActivity.binding.apply {
                    if (mainActivity.appBarConfiguration.topLevelDestinations.contains(destination.id)) {
                        toolbar.setNavigationIcon(R.drawable.ic_menu)
                    } else {
                        toolbar.setNavigationIcon(R.drawable.ic_wallpaper_detail_back)
                    }
                    val homeFragment = destination.id == R.id.main_fragment
                    // The drawer can only be opened on the main fragment
                    drawerLayout.setDrawerLockMode(if (homeFragment) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                }
            }
            else -> {
                (target as MainFragment).destinationListener.onDestinationChanged(controller, destination, arguments)
            }
        }
    }
}
