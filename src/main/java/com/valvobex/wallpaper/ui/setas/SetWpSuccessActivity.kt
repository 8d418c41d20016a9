/*
 * Shows the screen after a wallpaper has been set: it logs a show event, tries an entry
 * interstitial and fills a six-column grid from the view model's feed. The view model drives the
 * screen through LiveData. Feed lists go to the adapter, one-shot events open the detail screen or
 * a preview fragment, and a refresh signal reloads the native ad, whose listener later puts it
 * into the feed. The rate-follow step runs right away when no interstitial is shown, or on a pause
 * after one was shown. Interstitials for exit, detail entry and history are preloaded on each
 * resume.
 */
package com.valvobex.wallpaper.ui.setas

import ads.AdManager
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.z0
import androidx.recyclerview.widget.GridLayoutManager
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.ad.loader.TaggedListener
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.args.WallpaperArgs
import com.valvobex.wallpaper.icon.fragment.GridScrollListener
import com.valvobex.wallpaper.misc.ad.DetailEnterInterAd as DetailEnterAd
import com.valvobex.wallpaper.misc.ad.MyHistoryInterstitialAd
import com.valvobex.wallpaper.misc.ad.NativeAdLoader
import com.valvobex.wallpaper.misc.ad.SetSuccessExitInterstitialAd
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.ui.feed.WallpaperSpanSizeLookup
import com.valvobex.wallpaper.ui.my.saved.FunctionObserver
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import databinding.ActivitySetWpSuccessBinding
import analytics.Analytics
import holder.DataHolder
import com.valvobex.wallpaper.misc.ad.NativeAdViewDestroyer as AdapterOptions
import androidx.transition.getViewModelFactory
import androidx.transition.launchSafely
import com.valvobex.wallpaper.misc.report.extra

class SetWpSuccessActivity : BaseActivity<ActivitySetWpSuccessBinding>() {

    companion object {
        /**
         * Span count of the grid; the WallpaperSpanSizeLookup set in initData decides how many of
         * these six spans each item takes.
         */
        private const val NUM_COLUMNS = 6
    }

    val viewModel: SetWpSuccessViewModel by viewModels { getViewModelFactory() }
    lateinit var listAdapter: SetWpSuccessListAdapter
    private val imageLoader = AdapterOptions()

    var source = ""

    var wallpaper: Wallpaper? = null

    /**
     * True once the enter interstitial reported being shown; together with rateHandled it makes
     * the first later pause run handleRateFollow.
     */
    private var waitingForAd = false
    /**
     * Set by handleRateFollow so that onPause does not run the rate-follow step again.
     */
    private var rateHandled = false
    /**
     * Read from DataHolder in initData: "rate_follow_play" opens the store page,
     * "rate_follow_feed_back" opens an email, and any other value does nothing.
     */
    private var rateFollowType = ""

    private val resultLauncher = registerForActivityResult(z0(1)) { }

    /**
     * Added to NativeAdLoader on each refresh, and removed again by SetWpSuccessAdLoadedAction
     * after that action runs.
     */
    val setWpSuccessNativeAdListener = WallpaperAdListener(this, 0)

    override fun createBinding() = ActivitySetWpSuccessBinding.inflate(layoutInflater)

    override fun initObserves() {
        with(viewModel) {
            // Each new feed list replaces the adapter's contents.
            feedItems.observe(this@SetWpSuccessActivity,
                FunctionObserver {
                    listAdapter.submitList(it)
                })

            initialItems.observe(this@SetWpSuccessActivity,
                EventObserver {
                    openWallpaperDetail(it)
                })

            // The emitted wallpaper goes to AppHelpers.showIfAllowed with the fragment manager,
            // and is then kept in the wallpaper field.
            adItems.observe(this@SetWpSuccessActivity,
                EventObserver {
                    AppHelpers.showIfAllowed(
                        retrofit2.a.newPreviewFragment("set_success", it),
                        supportFragmentManager,
                        TAG
                    )
                    wallpaper = it
                })

            refreshing.observe(this@SetWpSuccessActivity,
                FunctionObserver<Boolean> {
                    // The old ad is released before the listener is added back and a new load is
                    // started.
                    NativeAdLoader.release()
                    NativeAdLoader.addListener(setWpSuccessNativeAdListener)
                    NativeAdLoader.load(this@SetWpSuccessActivity)
                })
        }
    }

    override fun initData() {
        // When the args are missing, source stays empty and the show event is logged with an empty
        // Bundle.
        val args = DataHolder.get("wallpaper_args") as WallpaperArgs?
        rateFollowType = DataHolder.getString("rate_follow_type", "")

        source = args?.source ?: ""

        val wallpaper = args?.wallpaper

        AppHelpers.setStatusBarColor(this, 0)

        // Called before the list is built; when no ad is shown it runs handleRateFollow at once.
        showInterstitialAd()

        // Maps the lock type to the logged reason: for example, type 2 gives "coin". No wallpaper,
        // or any other type, gives "none".
        val event = when (wallpaper?.lock?.type) {
            2 -> "coin"
            4 -> "gift"
            1 -> "reward"
            else -> "none"
        }
        val bundle = if (wallpaper != null) {
            wallpaper.extra(source).apply {
                putString("reason", event)
            }
        } else {
            Bundle(0)
        }

        AnalyticsLogger.logEvent(bundle, "set_success", "show")

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.btnHistory.setOnClickListener(com.google.android.material.snackbar.a(9, args, this))

        val headerTitle = getString(R.string.recommend_themes)
        val footerTitle = getString(R.string.guess_you_like)

        // The titles are given to the view model before the adapter is built from it.
        viewModel.run {
            this.headerTitle = headerTitle
            this.footerTitle = footerTitle
        }

        listAdapter = SetWpSuccessListAdapter(
            viewModel = viewModel,
            destroyer = imageLoader,
            lifecycle = lifecycle
        )

        binding.recyclerList.apply {
            layoutManager = GridLayoutManager(activityContext, NUM_COLUMNS)
            adapter = listAdapter
        }

        // The cast succeeds because a GridLayoutManager was assigned just above.
        binding.recyclerList.layoutManager?.let { layoutManager ->
            (layoutManager as? GridLayoutManager)?.apply {
                spanCount = NUM_COLUMNS
                spanSizeLookup = WallpaperSpanSizeLookup(this@SetWpSuccessActivity, this, 1)
            }
        }

        // The cast in the argument relies on the same GridLayoutManager set above.
        binding.recyclerList.addOnScrollListener(
            GridScrollListener(
                binding.recyclerList.layoutManager as GridLayoutManager,
                this,
                1
            )
        )

        // Results posted under "request_detail_code" reach a TaggedListener while this activity is
        // at least started.
        supportFragmentManager.setFragmentResultListener(
            "request_detail_code",
            this,
            TaggedListener(this, 8)
        )
    }

    fun openWallpaperDetail(wallpaper: Wallpaper) {
        val intent = retrofit2.a.detailIntent(this, "set_success", wallpaper)
        // The launcher's result callback is empty, so the detail screen's result is not used here.
        resultLauncher.launchSafely(intent)
        // Logged with "set_success" as the source and the wallpaper's section key added.
        val bundle = wallpaper.extra("set_success")
        bundle.putString("section", wallpaper.sectionItem.key)
        AnalyticsLogger.logEvent(bundle, "more", "w_click")
    }

    /** The native ad has loaded: it takes its row in the list. */
    fun showNativeAd() = SetWpSuccessAdLoadedAction(this)()

    override fun onBackPressed() {
        super.onBackPressed()
        AnalyticsLogger.logEvent(Bundle.EMPTY, "set_success", "close")
        AppHelpers.requestMainInterstitial(this)
        finish()
    }

    override fun onDestroy() {
        NativeAdLoader.release()
        super.onDestroy()
    }

    override fun onPause() {
        dispatchOnPause()
        // Runs the rate-follow step on a pause after the enter interstitial was shown, and not
        // again once rateHandled is set.
        if (waitingForAd && !rateHandled) {
            handleRateFollow()
        }
    }

    override fun onResume() {
        dispatchOnResume()
        // Each resume preloads the three interstitials this flow uses.
        SetSuccessExitInterstitialAd.load(this)
        DetailEnterAd.load(this)
        MyHistoryInterstitialAd.load(this)
    }

    private fun showInterstitialAd() {
        // The enter ad is only tried for users without the ad-free purchase and with a connection
        val shouldShowAd = if (!SubscribeManager.isRemoveAdsPurchased()) {
            if (NetworkUtils.isConnected(applicationContext)) {
                AdManager.showInterstitial(this, "set_success_enter_i")
            } else {
                false
            }
        } else {
            false
        }

        // When an ad is shown, the rate-follow step waits for onPause; otherwise it runs now.
        if (shouldShowAd) {
            waitingForAd = true
        } else {
            handleRateFollow()
        }
    }

    fun handleRateFollow() {
        // Set first so that onPause does not call this again.
        rateHandled = true
        when (rateFollowType) {
            "rate_follow_play" -> {
                Analytics.openMarket(this, packageName, null)
            }

            "rate_follow_feed_back" -> {
                val email = getString(R.string.feedback_email)
                val subject = getString(R.string.feedback_subject)
                val result = Analytics.sendEmail(this, email, subject)

                // A false result from sendEmail shows a long toast with the no_email_app text.
                if (!result) {
                    Toast.makeText(
                        this@SetWpSuccessActivity,
                        R.string.no_email_app,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
