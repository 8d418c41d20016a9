/*
 * A () -> Unit object that sizes the gravity editor's bottom ad container through styleNativeAd.
 */
package com.valvobex.wallpaper.ui.diy.gravity

import com.valvobex.wallpaper.ui.diy.styleNativeAd

/** After the bottom ad loaded or failed, its area takes the ad's height, or none. */
class AddBottomAdTask(private val activity: DiyGravityActivity) : () -> Unit {
    override fun invoke() = activity.binding.frameLayout.styleNativeAd()
}
