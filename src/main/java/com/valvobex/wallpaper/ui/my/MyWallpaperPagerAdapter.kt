/*
 * Supplies ViewPager2 with tab pages whose fragments come from the factory passed in. The titles
 * are read from string resources in the order DIY, saved, liked. The number of titles sets the
 * page count, so adding a title adds a page.
 */
package com.valvobex.wallpaper.ui.my

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

class MyWallpaperPagerAdapter(
    fragmentActivity: FragmentActivity,
    val createFragmentFactory: (Int) -> Fragment
) :
    FragmentStateAdapter(fragmentActivity) {

    val tabTitles: ArrayList<String> = ArrayList()

    init {
        tabTitles.add(fragmentActivity.getString(R.string.my_wallpaper_diy))
        tabTitles.add(fragmentActivity.getString(R.string.my_wallpaper_saved))
        tabTitles.add(fragmentActivity.getString(R.string.my_wallpaper_liked))
    }

    override
    fun createFragment(position: Int): Fragment {
        // The factory receives the page index 0 to 2, and FragmentStateAdapter needs a new
        // fragment from each call.
        return createFragmentFactory(position)
    }

    override
    fun getItemCount(): Int {
        return tabTitles.size
    }
}
