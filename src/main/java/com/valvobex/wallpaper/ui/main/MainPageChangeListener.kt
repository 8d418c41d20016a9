/*
 * Reacts to main pager page changes by showing or hiding the tab bar, hiding the theme tab's guide
 * icon the first time that tab opens, and logging an analytics event. It shares isFirstResume with
 * MainResultListener, which clears the flag before switching to the theme page.
 */
package com.valvobex.wallpaper.ui.main

import analytics.Analytics
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import app.databinding.MainTabsBinding

class MainPageChangeListener(val fragment: MainFragment) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        // Pages 1 and 5 hide the tab bar, and every other position shows it.
        val tabBarState = position != 1 && position != 5
        fragment.viewModel.updateTabBar(tabBarState)
        if (position == 1) {
            // The theme_guide preference makes the icon removal a one-time step, and the same
            // preference turns off the view model's themeGuide.
            if (!PreferenceHelper.getBoolean("theme_guide", false)) {
                PreferenceHelper.putBoolean("theme_guide", true)
                val tab = fragment.binding.tabLayout.getTabAt(1)
                val guide = tab?.customView?.findViewById<ImageView>(R.id.icon)
                guide?.visibility = View.GONE
            }
        }
        // When isFirstResume is false and page 1 is selected, the theme show event is skipped once
        // and the flag is set back to true, so the next visit to page 1 logs it.
        if (fragment.isFirstResume || position != 1) {
            if (position == 1) {
                Analytics.logEvent("w_theme", "show")
            } else {
                AnalyticsLogger.logEvent(
                    bundleOf(*arrayOf("" to "")),
                    "page",
                    "tab_fragment")
            }
        } else {
            fragment.isFirstResume = true
        }
    }
}
