/*
 * When invoked, hides the ad-loading label and sets the ad's call-to-action text to Apply, but
 * only when nativeShowSwitch is "1" or "2".
 */
package com.valvobex.wallpaper.ui.detail

import android.view.View
import android.widget.TextView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

internal class DetailAdApplyLabel(
    private val activity: WallpaperDetailTestActivity,
) : () -> Unit {
     override fun invoke() {
         with(activity) {
             binding.tvAdLoading.visibility = View.GONE
             if (nativeShowSwitch == "1" || nativeShowSwitch == "2") {
                 runCatching {   //设置按钮文案，出错时忽略
                     // With ?., a layout without an adCta view keeps its text unchanged.
                     binding.adLayout.findViewById<TextView>(R.id.adCta)?.text = "Apply"
                 }
             }
         }
     }
}
