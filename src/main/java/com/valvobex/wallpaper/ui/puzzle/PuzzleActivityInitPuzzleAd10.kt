/*
 * Restyles the native ad in the activity's ad layout and then reports the ad type as displayed to
 * the ad helper. Styling only happens when the layout's first child is a NativeAdView: that view
 * gets the puzzle background colour, and if its own first child is a RelativeLayout, the headline
 * and body texts get the header and body colours. Any exception while styling is printed and
 * swallowed, so onAdDisplayed is still reached.
 */
package com.valvobex.wallpaper.ui.puzzle

import android.widget.RelativeLayout
import android.widget.TextView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.google.android.gms.ads.nativead.NativeAdView
import compat.ColorCompat

internal class PuzzleActivityInitPuzzleAd10(private val activity: PuzzleActivity) : () -> Unit {
    override fun invoke() {
        val adLayout = activity.binding().adLayout
        // Tint the native ad shown in the ad layout to match the puzzle screen.
        try {
            if (adLayout.childCount != 0) {
                val childView = adLayout.getChildAt(0) as? NativeAdView
                childView?.run {
                    setBackgroundColor(ColorCompat.getColor(adLayout.context, R.color.puzzle_ad_layout_color))
                    if (this.childCount == 0) {
                        // A NativeAdView with no children keeps only the background colour.
                        return@run
                    }
                    val realRootView = getChildAt(0)
                    (realRootView as? RelativeLayout)?.run {
                        val title = findViewById<TextView>(R.id.adHeadline)
                        val description = findViewById<TextView>(R.id.adBody)

                        title?.setTextColor(
                            ColorCompat.getColor(adLayout.context, R.color.puzzle_ad_layout_header_color)
                        )
                        description?.setTextColor(
                            ColorCompat.getColor(adLayout.context, R.color.puzzle_ad_layout_body_color)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        activity.adHelper().onAdDisplayed(activity.adType())
    }
}
