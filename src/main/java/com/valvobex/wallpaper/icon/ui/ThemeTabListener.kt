/*
 * Reacts to tab changes on the theme detail screen. Selecting a tab logs an analytics event chosen
 * by its position and restyles its label large, bold and white. Unselecting restores a smaller,
 * medium-weight label in the unselected colour. Both paths reuse the tab's custom view or, when it
 * has none, build a TextView from the tab's text and install it.
 */
package com.valvobex.wallpaper.icon.ui

import analytics.Analytics
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.google.android.material.tabs.TabLayout

class ThemeTabListener(private val activity: ThemeDetailActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Events follow position, not tab type: 0 is lockscreen, 1 homescreen, 2 icon and 3 chat,
        // while other positions and a null themeWallpaper log nothing.
        when (tab.position) {
            0 -> activity.themeWallpaper?.let { wallpaper ->
                val bundle = Bundle().apply { putString("name", wallpaper.title) }
                Analytics.logEvent(bundle, "w_theme_lockscreen", "show")
            }
            1 -> activity.themeWallpaper?.let { wallpaper ->
                val bundle = Bundle().apply { putString("name", wallpaper.title) }
                Analytics.logEvent(bundle, "w_theme_homescreen", "show")
            }
            2 -> activity.themeWallpaper?.let { wallpaper ->
                val bundle = Bundle().apply { putString("name", wallpaper.title) }
                Analytics.logEvent(bundle, "w_theme_icon", "show")
            }
            // Chat passes the title straight to logTitleEvent instead of building a name bundle.
            3 -> activity.themeWallpaper?.let { wallpaper ->
                Analytics.logTitleEvent("w_theme_chat", "show", wallpaper.title)
            }
            else -> {
            }
        }
        if (tab.customView != null) {
            // Any existing custom view must be a TextView, or this cast throws.
            val customView = tab.customView as TextView
            customView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            customView.setTextColor(ContextCompat.getColor(activity, R.color.white))
            customView.setTypeface(Typeface.create("sans-serif", Typeface.BOLD))
            tab.customView = customView
        } else {
            val textView = TextView(activity)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // A fresh label keeps its default font family in bold, whereas an existing label is
            // switched to sans-serif bold above.
            textView.setTypeface(textView.typeface, Typeface.BOLD)
            textView.setTextColor(ContextCompat.getColor(activity, R.color.white))
            textView.text = tab.text
            tab.customView = textView
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        if (tab.customView != null) {
            val customView = tab.customView as TextView
            customView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            customView.setTextColor(ContextCompat.getColor(activity, R.color.detail_tab_unselect_text_color))
            customView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
            tab.customView = customView
        } else {
            val textView = TextView(activity)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            textView.setTextColor(ContextCompat.getColor(activity, R.color.detail_tab_unselect_text_color))
            textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
            textView.text = tab.text
            tab.customView = textView
        }
    }

    /**
     * Reselecting does nothing, so repeated taps on the current tab log no extra event and keep
     * the style.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
