/*
 * When the limit ViewStub inflates, looks up its two text views, builds limitBinding on
 * ThemeIconFragment, wires the click handler and shows the count. The inflated root must be a
 * ShadowLayout, or the cast throws.
 */
package com.valvobex.wallpaper.icon.fragment

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import app.databinding.ShadowCardBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.lihang.ShadowLayout

class LimitViewInflateListener(val fragment: ThemeIconFragment) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, inflated: View) {
        fragment.apply {
            val layout = inflated as ShadowLayout
            // id tracks which view is being looked up, so the exception names the first missing
            // one: tv_limit_count, then tv_time.
            var id = R.id.tv_limit_count
            val limitCount = inflated.findViewById<TextView>(R.id.tv_limit_count)
            if (limitCount != null) {
                id = R.id.tv_time
                val time = inflated.findViewById<TextView>(R.id.tv_time)
                if (time != null) {
                    limitBinding = ShadowCardBinding(layout, layout, limitCount, time, 4)
                    layout.setOnClickListener(
                        androidx.appcompat.widget.c_2(SmallLimitDialogClickListener(fragment))
                    )
                    (limitBinding?.viewB as TextView?)?.setText("$currentCount/$maxCount")
                    return
                }
            }
            // Reached only when a required child view is missing.
            throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(id))
        }
    }
}
