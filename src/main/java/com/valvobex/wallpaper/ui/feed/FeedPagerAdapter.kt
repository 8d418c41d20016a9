/*
 * Supplies the feed's tab fragments and titles to a view pager through the host fragment's child
 * fragment manager. Five tabs are fixed. A sixth promotion tab appears only when the remote flag
 * is "1" and a given companion package is not installed, and positions map to fragments and to
 * titles in the same order.
 */
package com.valvobex.wallpaper.ui.feed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.valvobex.wallpaper.icon.fragment.ThemesFragment
import promotion.TabButtonHolder
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import utils.isAppInstalled
import com.valvobex.wallpaper.misc.config.RemoteConfig

class FeedPagerAdapter(private val fragment: Fragment) : FragmentStatePagerAdapter(
    fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    /**
     * Fixed when the adapter is constructed, so the host fragment must already be attached for
     * requireContext to succeed.
     */
    var pageCount = computePageCount()

    fun computePageCount(): Int {
        val showInstallTab = RemoteConfig.getString("valvobex_install_tab") == "1" &&
                !fragment.requireContext().applicationContext.packageManager
                    .isAppInstalled("com.girly.cute.kawaii.wallpapers.backgrounds.uhd4k.valvobex")
        return if (showInstallTab) 6 else 5
    }

    override fun getCount() = pageCount

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> HomeFeedFragment()
        1 -> ThemesFragment()
        2 -> LiveFeed()
        3 -> ParallaxFeedTab()
        4 -> GravityFeedTab()
        else -> TabButtonHolder()
    }

    /**
     * Any position past 5 gets the literal "Undefined" title.
     */
    override fun getPageTitle(position: Int) = when (position) {
        0 -> fragment.getString(R.string.home)
        1 -> fragment.getString(R.string.theme)
        2 -> fragment.getString(R.string.video)
        3 -> fragment.getString(R.string.parallax)
        4 -> fragment.getString(R.string.gravity)
        5 -> fragment.getString(R.string.title_wallpaper_promotion_tab)
        else -> "Undefined"
    }
}
