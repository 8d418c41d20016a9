/*
 * A no-argument function object that resizes the action screen's bottom ad container through
 * setAdLayoutHeight, so the resize can be queued or passed wherever a () -> Unit is expected.
 */
package com.valvobex.wallpaper.ui.diy.action

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ui.diy.setAdLayoutHeight

/** Once the bottom ad loaded or failed, its area takes the ad's height, or none. */
class OnResumeAction(private val activity: DiyActionActivity) : () -> Unit {
    override fun invoke() = activity.binding.adLayout.setAdLayoutHeight(R.dimen.diy_action_native_ad_height)
}
