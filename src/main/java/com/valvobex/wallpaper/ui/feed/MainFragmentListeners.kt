package com.valvobex.wallpaper.ui.feed

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.valvobex.view.visible
import com.valvobex.wallpaper.NavGraphDirections
import com.valvobex.wallpaper.R
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.notification.LocalNotificationTask
import com.valvobex.wallpaper.notification.LocalNotificationScheduler
import com.valvobex.wallpaper.ui.detail.SharedWallpapersViewModel
import holder.DataHolder

/** The coins menu item's action view forwards its click to the item, as a plain item would. */
class MenuCoinsClickListener(private val fragment: MainFragment, private val item: MenuItem) :
    View.OnClickListener {
    override fun onClick(v: View) {
        fragment.onOptionsItemSelected(item)
    }
}

/** Shows the coins balance in the menu's action view. */
class CoinsBalanceObserver(private val fragment: MainFragment) : Observer<String> {
    override fun onChanged(value: String) {
        fragment.coinsBalanceTV?.text = value
    }
}

/** Shows the red dot of the coins menu item while the coins entry guide is wanted. */
class CoinsEntryGuideObserver(private val fragment: MainFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.redDotView?.visible(value)
    }
}

/** Schedules the daily local notifications whenever their task list changes. */
class LocalNotificationTasksObserver(private val fragment: MainFragment) :
    Observer<List<LocalNotificationTask>> {
    override fun onChanged(value: List<LocalNotificationTask>) {
        LocalNotificationScheduler.scheduleNotifications(
            fragment.requireContext().applicationContext,
            value
        )
    }
}

/**
 * Turns the drawer's "to_page" result into a tab: "4d" is the parallax tab, "live" the video tab;
 * any other page name keeps the current tab.
 */
class ToPageResultListener(private val fragment: MainFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val index = when (result.getString(MainFragment.PAGE_NAME)) {
            "home" -> 0
            "4d" -> 1
            "live" -> 2
            else -> return
        }
        fragment.selectPage(index)
    }
}

/** Opens the coins center of the navigation graph. */
fun NavController.toCoinsCenter(source: String) {
    navigate(NavGraphDirections.toCoins(source, null))
}

/** Opens the daily wallpaper dialog while the wallpapers screen is the current destination. */
fun NavController.openDailyWallpaper(wallpaper: Wallpaper) {
    if (currentDestination?.id == R.id.main_fragment) {
        navigate(NavGraphDirections.toWallpaperDialog(wallpaper))
    }
}

object WallpaperDetail {
    /** Opens the detail pager on a single wallpaper, e.g. one sent by a push message. */
    fun push(
        navController: NavController,
        wallpaper: Wallpaper,
        source: String,
        sharedWallpapersViewModel: SharedWallpapersViewModel
    ) {
        sharedWallpapersViewModel.wallpapers.clear()
        sharedWallpapersViewModel.wallpapers.add(wallpaper)
        sharedWallpapersViewModel.initialWallpaper = wallpaper
        DataHolder.put(wallpaper, "wallpaper_details")
        navController.navigate(NavGraphDirections.toWallpaperDetail(source))
    }
}
