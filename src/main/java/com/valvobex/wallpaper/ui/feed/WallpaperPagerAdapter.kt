/*
 * Supplies the feed's tab pages through the parent fragment's child fragment manager. getCount
 * decides whether a fourth promotion page exists. getItem and getPageTitle map positions 0 to 3 to
 * matching fragments and titles.
 */
package com.valvobex.wallpaper.ui.feed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import utils.isAppInstalled
import com.valvobex.wallpaper.R
import com.valvobex.wallpaper.misc.config.RemoteConfig
import com.valvobex.wallpaper.ui.girly.GirlyPromotionFragment

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED and the other
 * pages stop at STARTED.
 */
class WallpaperPagerAdapter(private val fragment: Fragment) :
    FragmentPagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * requireContext throws if the fragment is not attached, so build the adapter only after
     * attachment.
     */
    private val packageManager = fragment.requireContext().applicationContext.packageManager

    // The girly tab is shown only when enabled remotely and the girly app is not installed yet
    override fun getCount(): Int {
        // A missing key falls back to "1". So if the flag is "1" and the app is absent, the count
        // is 4; if the flag is "0", the count is 3.
        return if (RemoteConfig.getString("girly_install_tab", "1") == "1") {
            if (packageManager.isAppInstalled("com.girly.cute.kawaii.wallpapers.backgrounds.uhd4k.valvobex")) {
                3
            } else {
                4
            }
        } else {
            3
        }
    }

    override fun getItem(position: Int) = when (position) {
        0 -> HomeWallpapersFragment()

        1 -> ParallaxWallpapersFragment()

        2 -> VideoWallpapersFragment()

        3 -> GirlyPromotionFragment()

        else -> HomeWallpapersFragment()
    }

    override fun getPageTitle(position: Int): CharSequence = when (position) {
        0 -> fragment.getString(R.string.home)

        // An empty remote title falls back to the bundled parallax string.
        1 -> RemoteConfig.getString("parallax_tab_title").ifEmpty {
            fragment.getString(R.string.parallax)
        }

        2 -> fragment.getString(R.string.video)

        // Position 3 is reached only when getCount returns 4.
        3 -> fragment.getString(R.string.girly)

        else -> "Undefined"
    }
}
