/*
 * Shows one theme's details in a four-page pager tied to a tab bar, and places interstitial and
 * native ads around entering and leaving. initViews reads the theme from the intent, builds the
 * pages, tabs and click listeners, and preloads ads. Each adLiveData emission then starts the
 * AdPlacement2 and native ad loads. On a fresh start onPostCreate, and on back onBackPressed, each
 * pick the exit or enter interstitial by a random draw against a remote config rate, and onDestroy
 * releases the coin reward loader and the native ad.
 */
package com.valvobex.wallpaper.icon.ui

import androidx.viewbinding.ViewBinding
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import analytics.Analytics
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.google.android.material.tabs.TabLayoutMediator
import com.valvobex.ad.loader.AdEventHandler
import com.valvobex.ad.loader.TaggedListener
import com.valvobex.wallpaper.data.model.ThemeWallpaper
import com.valvobex.wallpaper.icon.viewmodel.ThemeDetailViewModel
import com.valvobex.wallpaper.misc.ad.AdPlacement2
import com.valvobex.wallpaper.misc.ad.ThemeDetailNativeAd
import com.valvobex.wallpaper.misc.ad.EffectGridUtils as AdPlacement3
import com.valvobex.wallpaper.misc.ad.DetailEnterInterAd as DetailEnterAd
import com.valvobex.wallpaper.misc.ad.DetailExitInterAd as DetailExitAd
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.misc.config.RemoteConfig
import app.databinding.ThemeDetailBinding
import ads.AdManager
import kotlin.random.Random
import com.valvobex.view.gone

class ThemeDetailActivity: BaseActivity<ViewBinding>() {

    /**
     * Set in initViews from the theme_wallpaper extra; it stays null if the extra is absent, and
     * then the show event is not logged.
     */
    var themeWallpaper: ThemeWallpaper? = null
    var pagerAdapter: ThemeDetailPagerAdapter? = null
    var hasResumed = false
    enum class TabType {
        Lockscreen,
        Homescreen,
        ChatWallpaper,
        Icon,
        OTHER
    }

    val viewModelDelegate = viewModels<ThemeDetailViewModel>()
    val viewModel by viewModelDelegate
    val tabSelectedListener = ThemeTabListener(this)

    override fun createViewBinding(): ViewBinding {
        return ThemeDetailBinding.inflate(layoutInflater)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Null only on a fresh creation, so a recreated activity neither logs the show event again
        // nor requests another interstitial.
        if (savedInstanceState == null) {
            themeWallpaper?.let {
                val params = bundleOf("name" to it.title)
                Analytics.logEvent(params, "w_theme_lockscreen", "show")
            }
            // The exit interstitial is shown for the remotely configured percentage of entries
            if (DetailEnterAd.isLoaded()) {
                // Example: enter_inter_ad "30" gives rate 30, and rnd in 0..99 falls below it 30
                // times in 100. An empty value gives rate 0, so the enter ad is always requested,
                // while a non-numeric value makes toInt throw.
                val rnd = Random.nextInt(100)
                val rate = RemoteConfig["enter_inter_ad"].takeUnless { it.isEmpty() }?.toInt() ?: 0
                if (rnd < rate) {
                    DetailExitAd.checkCanShow(this, false)
                    // Returning skips DetailEnterAd.show below, so at most one of the two
                    // interstitials is requested here.
                    return
                }
            }
            DetailEnterAd.show(this)
        }
    }

    override fun initObservers() {
        viewModel.adLiveData.observe(this) {
            AdPlacement2.setAdListener(AdEventHandler(this, 3))
            AdPlacement2.load(this)
            // The pages' native ad: one that loads after the page opened is handed to them.
            ThemeDetailNativeAd.addListener { viewModel.loadAd(true) }
            ThemeDetailNativeAd.load(this)
        }
    }

    override fun initViews() {
        val binding = this.binding as ThemeDetailBinding
        themeWallpaper = intent.getParcelableExtra("theme_wallpaper")
        pagerAdapter = ThemeDetailPagerAdapter(this)
        // List order is page order, so Icon is the third page even though it comes after
        // ChatWallpaper in TabType.
        val tabs = mutableListOf(
            TabType.Lockscreen,
            TabType.Homescreen,
            TabType.Icon,
            TabType.ChatWallpaper
        )

        pagerAdapter?.setData(tabs)
        binding.vpTheme.adapter = pagerAdapter
        TabLayoutMediator(binding.tabTheme, binding.vpTheme, TaggedListener(this, 1)).attach()
        // A limit of 4 keeps all four pages alive, so switching tabs does not rebuild them.
        binding.vpTheme.offscreenPageLimit = 4
        binding.tabTheme.addOnTabSelectedListener(tabSelectedListener)

        binding.ivBack.setOnClickListener(ThemeDetailClickListener(this,0))
        binding.contentInfo.setOnClickListener(ThemeDetailClickListener(this,1))
        binding.authorMask.setOnClickListener(ThemeDetailClickListener(this,2))
        // The unlock ad is loaded ahead, so an Unlock tap finds it; it plays only on that tap.
        AdPlacement3.load(this)
        viewModel.checkAdsNeedShow()
    }

    override fun onBackPressed() {
        val binding = this.binding as ThemeDetailBinding
        when {
            // While the author text is shown, back only hides it (gone) and the activity stays
            // open.
            binding.tvAuthor.isShown -> {
                binding.tvAuthor.gone()
            }
            // Same draw as onPostCreate but keyed by back_inter_ad; one interstitial is requested,
            // then the default back handling runs.
            DetailEnterAd.isLoaded() -> {
                val rnd = Random.nextInt(100)
                val rate = RemoteConfig["back_inter_ad"].takeUnless { it.isEmpty() }?.toInt() ?: 0
                if (rnd < rate) {
                    DetailExitAd.checkCanShow(this, false)
                } else {
                    DetailEnterAd.show(this)
                }
                super.onBackPressed()
            }
            else -> {
                DetailEnterAd.show(this)
                super.onBackPressed()
            }
        }
    }

    override fun onResume() {
        refreshState()
        if (hasResumed) {
            return
        }

        hasResumed = true
    }

    override fun onDestroy() {
        // Only a loader whose oid is ad_coins_reward is destroyed; when none is registered, find
        // returns null and nothing happens.
        AdManager.loaders.find { it.oid == "ad_coins_reward" }?.destroy()
        ThemeDetailNativeAd.destroy()
        super.onDestroy()
    }
}
