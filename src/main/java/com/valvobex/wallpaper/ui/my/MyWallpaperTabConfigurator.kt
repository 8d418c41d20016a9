/*
 * Labels each tab from the pager adapter's titles. When an activity result of 2 arrives, it shows
 * an interstitial ad, but only if remove-ads has not been purchased and a network is available.
 */
package com.valvobex.wallpaper.ui.my

import androidx.activity.result.ActivityResultCallback

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager

import ads.AdManager

class MyWallpaperTabConfigurator(private val activity: MyWallpaperActivity) :
    TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback<Int> {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Titles are read through the activity at configuration time, so its pagerAdapter must be
        // set before the mediator attaches.
        val tabTitles = activity.pagerAdapter.tabTitles
        tab.text = if (position in 0..tabTitles.size) tabTitles[position] else ""
    }

    override fun onActivityResult(result: Int) {
        if (result == 2 && !SubscribeManager.isRemoveAdsPurchased() && NetworkUtils.isNetworkAvailable(activity.applicationContext)) {
            AdManager.showInterstitial(activity, "diy_page_exit_i")
        }
    }
}
