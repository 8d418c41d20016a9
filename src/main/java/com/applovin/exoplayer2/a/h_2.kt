package com.applovin.exoplayer2.a

import ads.DeviceUtils
import androidx.activity.result.ActivityResultCallback
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.valvobex.wallpaper.ui.diy.action.DiyActionActivity
import com.valvobex.wallpaper.ui.diy.background.DiyChoseBgActivity
import com.valvobex.wallpaper.ui.diy.gravity.DiyGravityActivity
import com.valvobex.wallpaper.ui.diy.parallax.DiyParallaxActivity
import com.valvobex.wallpaper.ui.diy.photo.DiyPhotoActivity
import com.valvobex.wallpaper.ui.my.MyWallpaperActivity

/**
 * One dispatcher standing in for many single-method callbacks; a_4 picks which target each
 * override forwards to, so the same number can mean different things in different methods. The
 * app uses it as an activity-result callback and as a MAX revenue listener; the library callbacks
 * merged into it as well are in LibraryInternals.kt, which stays out of the build.
 */
class h_2(@JvmField val a_4: Int) : MaxAdRevenueListener, ActivityResultCallback<Int?> {

    /**
     * Both branches do the same thing; nothing is forwarded while DeviceUtils.adRevenueListener is
     * null.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        when (a_4) {
            9 -> DeviceUtils.adRevenueListener?.invoke(ad)
            else -> DeviceUtils.adRevenueListener?.invoke(ad)
        }
    }

    /**
     * Each branch only reads a constant and discards it; result is ignored. (The set-success page,
     * once the last kind, has its own result callback and no such constant.)
     */
    override fun onActivityResult(result: Int?) {
        when (a_4) {
            11 -> DiyActionActivity.RESULT_CODE
            12 -> DiyChoseBgActivity.UNSET_INDEX
            13 -> DiyGravityActivity.RESULT_CODE
            14 -> DiyParallaxActivity.RESULT_CODE
            15 -> DiyPhotoActivity.RESULT_CODE
            16 -> MyWallpaperActivity.DIY_TAB_INDEX
            else -> {}
        }
    }
}
