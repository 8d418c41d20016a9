/*
 * Screen shown after a wallpaper unlock. It reads WallpaperArgs and a puzzle flag from DataHolder,
 * logs an "unlock_success" show event with a reason derived from the lock type, and starts loading
 * the "unlock_success_enter_i" interstitial whose readiness the checkout dialog tests. Clicks go
 * to UnlockCompleteClickListener with codes 0 to 2. Each onResume refreshes the native ad
 * container and attaches the ad managers, and back press logs a close event and returns
 * result_code "exit" to the caller.
 */
package com.valvobex.wallpaper.ui.unlock

import android.content.Intent
import android.os.Bundle
import app.databinding.UnlockCompleteActivityBinding
import analytics.Analytics
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.args.WallpaperArgs
import com.valvobex.wallpaper.icon.ui.AdLoadCallback
import com.valvobex.wallpaper.misc.ad.AppOpenAdManager
import com.valvobex.wallpaper.misc.ad.AdManager3 as BannerAdManager
import com.valvobex.wallpaper.misc.ad.NativeAdManager
import com.valvobex.wallpaper.misc.ad.RewardAdManager as RewardedAdManager
import holder.DataHolder
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import ads.AdManager
import com.valvobex.wallpaper.misc.report.extra

class UnlockCompleteActivity : BaseActivity<UnlockCompleteActivityBinding>() {
    var source: String = ""
    var wallpaper: Wallpaper? = null

    companion object {
        const val defaultCode = 0
    }

    override fun inflateBinding(): UnlockCompleteActivityBinding =
        UnlockCompleteActivityBinding.inflate(layoutInflater)

    /** The caller's class name (the screen that asked for this one's result). */
    private val callerName get() = callingActivity?.className?.substringAfterLast('.')

    override fun setClickListeners() {
        binding.toolbar.setNavigationOnClickListener(UnlockCompleteClickListener(this, 0))
        binding.ivHistory.setOnClickListener(UnlockCompleteClickListener(this, 1))
        binding.tvApply.setOnClickListener(UnlockCompleteClickListener(this, 2))
    }

    override fun initContent() {
        AppHelpers.setStatusBarColor(this, 0)

        // The args come from DataHolder, not the intent: a missing entry leaves source empty and
        // wallpaper null, and a stored value of another type throws ClassCastException.
        val args =
            DataHolder.get("wallpaper_args_unlock") as WallpaperArgs?

        val puzzleUnlocked = DataHolder.getBoolean("boolean_data", false)

        source = args?.source.orEmpty()
        wallpaper = args?.wallpaper

        if (!SubscribeManager.isRemoveAdsPurchased()) {
            if (NetworkUtils.isNetworkAvailable(applicationContext)) {
                // Preloaded only when ads aren't removed and the network is up.
                AdManager.load(this, "unlock_success_enter_i")
            }
        }

        // Map the lock type to the reported unlock reason
        val reason = when (wallpaper?.lock?.type) {
            2 -> if (puzzleUnlocked) "puzzle" else "coin"
            4 -> "gift"
            1 -> "reward"
            5 -> "puzzle"
            else -> "none"
        }

        // wallpaper was just checked for null, but as a var property it doesn't smart-cast, hence
        // the !! in the later branches.
        val bundle = if (wallpaper == null) {
            Bundle(0)
        } else if (puzzleUnlocked) {
            AppHelpers.puzzleExtra(null, wallpaper!!, source)
        } else {
            wallpaper!!.extra(source)
        }
        bundle.putString("reason", reason)
        AnalyticsLogger.logEvent(bundle, "unlock_success", "show")
    }

    override fun onBackPressed() {
        // Logs with "icon" as the source; without a wallpaper, an empty bundle is logged.
        val bundle = wallpaper?.let { it.extra("icon") } ?: Bundle.EMPTY
        AnalyticsLogger.logEvent(bundle, "unlock_success", "close")
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        setResult(RESULT_OK, Intent().apply {
            putExtra("result_code", "exit")
        })
        super.onBackPressed()
    }

    override fun onResume() {
        refreshState()
        val container = binding.adLayout
        if (!SubscribeManager.isRemoveAdsPurchased()) {
            adViews.add(container)
            // The container is refilled when empty, or every time the caller is one of the two
            // named detail activities; in that case adViews is reset and the container added back.
            if (container.childCount <= 0 || callerName == "WallpaperDetailTestActivity" || callerName == "ThemeDetailActivity") {
                if (callerName == "WallpaperDetailTestActivity" || callerName == "ThemeDetailActivity") {
                    Analytics.reset(adViews)
                    adViews.add(container)
                }
                // A ready ad is shown now, bound to this lifecycle; otherwise a load starts whose
                // callback (code 5) targets this container.
                if (NativeAdManager.isReady()) {
                    NativeAdManager.showIn(container, lifecycle)
                } else {
                    NativeAdManager.load(AdLoadCallback(this, NativeAdManager, container, 5))
                    NativeAdManager.attach(this)
                }
            }
        }

        // These three attaches run on every resume, whether or not ads were removed.
        AppOpenAdManager.attach(this)
        RewardedAdManager.attach(this)
        BannerAdManager.attach(this)
    }
}
