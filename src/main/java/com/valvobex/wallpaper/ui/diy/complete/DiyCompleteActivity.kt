/*
 * Result screen shown after a DIY wallpaper is made. setupViews reads the source, type and
 * wallpaper from DataHolder, gives the back, negative and positive views listeners with codes 0 to
 * 2, and logs the shown event. Without the remove-ads purchase it also shows an entry ad when the
 * network is available. onResume fills the native ad slot. Leaving by back opens the DIY tab with
 * the wallpaper and then finishes.
 */
package com.valvobex.wallpaper.ui.diy.complete

import ads.AdManager
import analytics.Analytics
import android.os.Bundle
import android.view.View
import com.android.billingclient.api.c_2
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.data.model.diy.DiyWallpaper
import com.valvobex.wallpaper.data.model.diy.emptyDiyWallpaper
import com.valvobex.wallpaper.icon.ui.AdLoadCallback
import com.valvobex.wallpaper.misc.ad.NativeAdLoader
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.ui.diy.destroyAds
import com.valvobex.wallpaper.ui.diy.getWallpaperType
import com.valvobex.wallpaper.ui.diy.openDiyTab
import com.valvobex.wallpaper.ui.diy.setStatusBarColor
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import databinding.ActivityDiyCompleteBinding
import holder.DataHolder as IntentExtras
import ui.diy.DiyCompleteClickListener as ClickListener

class DiyCompleteActivity : BaseActivity<ActivityDiyCompleteBinding>() {

    /**
     * Assigned in setupViews, with emptyDiyWallpaper() when the extra is missing or null, so later
     * reads in trackResultShown and finishWithResult find it set.
     */
    lateinit var diyWallpaper: DiyWallpaper
    var source: String = ""
    var diyType: Int = 1
    /**
     * Shared by this screen's analytics events; trackResultShown stores the source key here, so
     * the later back_click event carries the same key.
     */
    val trackingParams = Bundle()

    companion object {
        const val STATE_NONE = 0

    }

    override fun inflateBinding(): ActivityDiyCompleteBinding {
        return ActivityDiyCompleteBinding.inflate(layoutInflater)
    }

    /**
     * Maps the wallpaper type to a label: type 3 gives "4d", and any value outside 1 to 4 gives
     * "unknown".
     */
    private fun trackResultShown() {
        val sourceValue = when (getWallpaperType(diyWallpaper)) {
            1 -> "photo"
            2 -> "video"
            3 -> "4d"
            4 -> "gravity"
            else -> "unknown"
        }
        trackingParams.putString("source", sourceValue)
        Analytics.logEvent(trackingParams, "diy_result", "show")
        c_2.J(trackingParams, "diy_result", "show")
    }

    override fun setupViews() {
        setStatusBarColor(this)
        if (!SubscribeManager.isRemoveAdsPurchased()) {
            if (NetworkUtils.isNetworkAvailable(applicationContext)) {
                AdManager.showEnterAd(this, "diy_save_enter_i")
            }
        }
        source = IntentExtras.getString("source", "")
        diyType = IntentExtras.getInt("diy_type", 1)
        diyWallpaper = IntentExtras.get("diy_wallpaper") as DiyWallpaper? ?: emptyDiyWallpaper()
        // All three views use the same listener class and differ only in the integer passed with
        // it.
        binding.ivBack.setOnClickListener(ClickListener(this, 0))
        binding.tvNegative.setOnClickListener(ClickListener(this, 1))
        binding.tvPositive.setOnClickListener(ClickListener(this, 2))
        trackResultShown()
    }

    /**
     * Logs back_click with the params filled in trackResultShown, then opens the DIY tab with the
     * current wallpaper and finishes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Analytics.logEvent(trackingParams, "diy_result", "back_click")
        finishWithResult()
    }

    override fun onResume() {
        performResume()
        // With remove-ads purchased, the whole ad frame is hidden. Otherwise a native ad is placed
        // in adLayout only while it has no child views, so repeated resumes don't add a second ad.
        if (SubscribeManager.isRemoveAdsPurchased()) {
            binding.adFrameLayout.visibility = View.GONE
        } else {
            val adsFrameLayout = binding.adLayout
            if (adsFrameLayout.childCount <= STATE_NONE) {
                if (!SubscribeManager.isRemoveAdsPurchased()) {
                    adViews.add(adsFrameLayout)
                    val hasNativeAdViews = adsFrameLayout.childCount > STATE_NONE
                    if (!hasNativeAdViews || TAG == "WallpaperDetailTestActivity" || TAG == "ThemeDetailActivity") {
                        when (TAG) {
                            "WallpaperDetailTestActivity", "ThemeDetailActivity" -> {
                                Analytics.clearAdViews(adViews)
                                adViews.add(adsFrameLayout)
                            }
                        }
                        // A loaded native ad is shown at once. Otherwise an AdLoadCallback for
                        // this container is registered and the loader observes this activity.
                        if (NativeAdLoader.isReady()) {
                            NativeAdLoader.showIn(adsFrameLayout, lifecycle)
                        } else {
                            NativeAdLoader.addCallback(
                                AdLoadCallback(this, NativeAdLoader, adsFrameLayout, 3)
                            )
                            NativeAdLoader.observe(this)
                        }
                    }
                }
            }
        }
        destroyAds()
    }

    /**
     * Called through BaseActivity by ad callbacks such as DiyChoseBgAdCallback to remove the
     * loading label once an ad is shown.
     */
    override fun hideAdLoading() {
        binding.tvAdLoading.visibility = View.GONE
    }

    /**
     * Called by ad callbacks when loading fails, which hides the whole ad frame.
     */
    override fun hideAdContainer() {
        binding.adFrameLayout.visibility = View.GONE
    }

    /**
     * Opens the DIY tab with this screen's wallpaper through the application context, then closes
     * the screen.
     */
    fun finishWithResult() {
        openDiyTab(applicationContext, diyWallpaper)
        finish()
    }
}
