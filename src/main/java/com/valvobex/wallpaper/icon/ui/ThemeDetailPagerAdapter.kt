/*
 * Supplies the detail screen's ViewPager2 pages from an ordered list of tab types. setData
 * replaces the list and refreshes the pager, and getItemCount reports the list's size.
 * createFragment maps each position's tab type to a fragment whose arguments carry the activity's
 * current themeWallpaper. Lockscreen and Homescreen share one fragment class, told apart by a
 * position argument, and each created fragment is also recorded by position as a weak reference.
 */
package com.valvobex.wallpaper.icon.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valvobex.wallpaper.icon.fragment.ChatWallpaperFragment
import com.valvobex.wallpaper.icon.fragment.ThemeIconFragment
import com.valvobex.wallpaper.icon.fragment.WallpaperscreenFragment
import com.valvobex.wallpaper.icon.ui.ThemeDetailActivity.TabType
import java.lang.ref.WeakReference

class ThemeDetailPagerAdapter(private val activity: ThemeDetailActivity) : FragmentStateAdapter(activity) {

    val tabTypes = arrayListOf<TabType>()

    private val fragmentRefs = SparseArray<WeakReference<Fragment?>>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(tabs: List<TabType>) {
        tabTypes.clear()
        tabTypes.addAll(tabs)
        // The whole list may change, so every page is reported as changed instead of working out
        // item-level differences.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return tabTypes.size
    }

    override fun createFragment(position: Int): Fragment {
        val wallpaper = activity.themeWallpaper
        // themeWallpaper must be non-null before a Lockscreen, Homescreen, Icon or ChatWallpaper
        // page is created, otherwise the !! below throws.
        val fragment: Fragment = when (getTabType(position)) {
            TabType.Lockscreen -> {
                WallpaperscreenFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("wallpaper", wallpaper!!)
                        // 0 marks the lockscreen variant of the shared fragment; Homescreen passes
                        // 1.
                        putInt("position", 0)
                    }
                }
            }
            TabType.Homescreen -> {
                WallpaperscreenFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("wallpaper", wallpaper!!)
                        putInt("position", 1)
                    }
                }
            }
            TabType.Icon -> {
                ThemeIconFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("wallpaper", wallpaper!!)
                    }
                }
            }
            TabType.ChatWallpaper -> {
                ChatWallpaperFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("wallpaper", wallpaper!!)
                    }
                }
            }
            else -> {
                // OTHER, which getTabType returns for positions past the list, gets a plain empty
                // Fragment.
                Fragment()
            }
        }
        fragmentRefs.put(position, WeakReference(fragment))
        return fragment
    }

    fun getTabType(index: Int): TabType {
        // Out-of-range indexes fall back to OTHER; for example, index 4 with three tabs gives
        // OTHER.
        return if (index < tabTypes.size) tabTypes[index] else TabType.OTHER
    }
}
