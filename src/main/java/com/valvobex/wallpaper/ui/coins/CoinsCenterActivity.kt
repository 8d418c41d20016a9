/*
 * Runs the coins center screen. setupContent reads the source and an extra bundle, binds the view
 * model to the layout and list, may offer a new-user reward or a rewarded-coins dialog, and logs a
 * show event. registerObservers turns one-shot view model events, consumed through EventObserver,
 * into ad loads, dialogs, toasts and a LuckyActivity launch. Each resume closes the screen for
 * subscribers; otherwise it refreshes check-in state and preloads ads, loading the check-in ads
 * only when that check-in did not happen today. onDestroy destroys the loader of the native ad
 * slot.
 */
package com.valvobex.wallpaper.ui.coins

import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.widget.Toast
import androidx.activity.viewModels
import ui.coins.list.CoinsCenterAdapter
import ads.AdManager
import app.databinding.CoinsCenterBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.bumptech.glide.e_2
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.ad.loader.AdEventHandler
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.args.WatchVideoArgs
import com.valvobex.wallpaper.misc.ad.CoinsCenterNativeAd as AdCoordinator
import com.valvobex.wallpaper.misc.ad.CoinsCenterNativeAd as CoinsCenterAd
import com.valvobex.wallpaper.misc.ad.AdPlacement2 as ContinuousCheckInAd
import com.valvobex.wallpaper.misc.ad.DailyCheckInRewardedAd as DailyCheckInAd
import com.valvobex.wallpaper.misc.ad.GetCoinsRewardedAd as RewardTaskAd
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.ui.coins.lucky.LuckyActivity
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import holder.DataHolder
import com.valvobex.wallpaper.misc.config.RemoteConfig
import androidx.transition.getViewModelFactory
import androidx.transition.showToast
import androidx.transition.startActivitySafely
import com.valvobex.wallpaper.misc.report.coinExtra

class CoinsCenterActivity : BaseActivity<CoinsCenterBinding>() {
    val viewModel: CoinsCenterViewModel by viewModels { getViewModelFactory() }
    /**
     * Set in setupContent from the intent extra, or from DataHolder when the extra is absent, and
     * empty when neither holds it; the same value is copied into viewModel.source.
     */
    var source: String = ""
    var isInitialized = false

    override fun inflateBinding() = CoinsCenterBinding.inflate(layoutInflater)

    override fun registerObservers() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        viewModel.dailyCheckedInState.observe(this, EventObserver {
            retrofit2.a.openSubscribe(this, "coin_center")
        })
        // The listener is registered with AdManager's slot and with the ad object before any load
        // starts, so the loaded native ad still reaches this screen.
        viewModel.progress.observe(this, EventObserver {
            AdManager.setAdListener("coins_center_native", adListener)
            AdCoordinator.apply {
                addAdListener(adListener)
                // An ad loaded already goes into the list now; otherwise the listener puts it in once loaded.
                if (isLoaded()) adListener.onAdOpened(adId) else load(this@CoinsCenterActivity)
            }
        })
        viewModel.rewardDialog.observe(this, EventObserver {
            DailyCheckInAd.load(this@CoinsCenterActivity)
        })
        viewModel.continuousState.observe(this, EventObserver {
            ContinuousCheckInAd.load(this@CoinsCenterActivity)
        })
        viewModel.rewardAdTrigger.observe(this, EventObserver {
            RewardTaskAd.load(this@CoinsCenterActivity)
        })
        // The earn-more dialog needs adCoinsReady to be exactly true; null counts like false and
        // takes the else branch.
        viewModel.detailEnter.observe(this, EventObserver { args ->
            if (viewModel.adCoinsReady.value == true) {
                AppHelpers.showIfAllowed(CoinMoreReportDialogFragment.newInstance(args), supportFragmentManager, TAG)
            } else {
                // No earn-more offer: the coins of the reward count into the header now.
                viewModel.animateCoins()
            }
        })
        // Both fragment result keys go to CoinsResultListener and are told apart only by its
        // second argument, 0 here and 1 below.
        supportFragmentManager.setFragmentResultListener(
            "requestCode", this, CoinsResultListener(this, 0)
        )
        viewModel.tasks.observe(this, EventObserver {
            this@CoinsCenterActivity.showToast(R.string.network_error)
        })
        supportFragmentManager.setFragmentResultListener(
            "new_user_reward_claimed", this, CoinsResultListener(this, 1)
        )
        viewModel.messages.observe(this, EventObserver {
            // This local shadows the field and reads the view model's copy: "push" stays "push",
            // and every other value, empty included, becomes "coin_task". The result is put into
            // DataHolder, not onto the intent.
            val source = if (viewModel.source == "push") "push" else "coin_task"
            val intent = Intent(this@CoinsCenterActivity, LuckyActivity::class.java)
            DataHolder.put(source, "source")
            this@CoinsCenterActivity.startActivitySafely(intent)
        })
    }

    override fun setupContent() {
        AppHelpers.setStatusBarColor(this, 0)
        // The navigation graph's coins destination hands its arguments over as intent extras.
        source = intent.getStringExtra("source") ?: DataHolder.getString("source", "")
        // The intent extra comes first and DataHolder is the fallback; a null result stays null.
        val extraBundle = intent.getBundleExtra("extraBundle") ?: DataHolder.get("extraBundle") as Bundle?
        binding.apply {
            vm = viewModel
            lifecycleOwner = this@CoinsCenterActivity
        }
        viewModel.source = source
        viewModel.extras = extraBundle
        val adapter = CoinsCenterAdapter(this, viewModel)
        binding.coinsList.adapter = adapter
        // With no item animator, submitList changes redraw rows without change animations.
        binding.coinsList.itemAnimator = null
        viewModel.items.observe(this) { adapter.submitList(it) }

        // The reward comes from RemoteConfig only while the claimed flag is unset; otherwise it is
        // 0. With the flag unset and a config value of 50, the dialog offers 50 coins; a value of
        // 0 or less skips the dialog and falls through to the rewarded-ad offer.
        val newUserCoins = if (!PreferenceHelper.getBoolean(
                "coin_new_user_reward_claimed", false
            )
        ) {
            RemoteConfig.getInt("coin_new_user_reward")
        } else {
            0
        }
        if (newUserCoins > 0) {
            AppHelpers.showIfAllowed(
                NewUserRewardDialogFragment.newInstance(source, newUserCoins),
                supportFragmentManager,
                TAG
            )
        } else {
            // The rewarded-coins offer needs both conditions: remove-ads not purchased and the
            // "ad_coins_reward" slot open.
            val enableRewardedAds = !SubscribeManager.isRemoveAdsPurchased() && AdManager.isAdOpen("ad_coins_reward")
            if (enableRewardedAds) {
                // On the first event this shows the watch-video dialog with the current balance (0
                // before it loads) and the event's gems. It then removes this activity's observers
                // of adCoinsState, so later events show nothing.
                viewModel.adCoinsState.observe(this, EventObserver { gems ->
                    AppHelpers.showIfAllowed(
                        WatchVideoDialogFragment.newInstance(
                            WatchVideoArgs(
                                source, viewModel.coinsBalance.value ?: 0, gems, viewModel.extras
                            )
                        ),
                        supportFragmentManager,
                        TAG
                    )
                    Toast.makeText(
                        applicationContext, R.string.get_more_coins_to_unlock, Toast.LENGTH_SHORT
                    ).show()
                    viewModel.adCoinsState.removeObservers(this)
                })
            }

        }
        // The balance is read when this line runs, so it is 0 if the value has not loaded yet.
        val reportBundle = coinExtra(viewModel.coinsBalance.value ?: 0, 2, viewModel.extras)
        reportBundle.putString("source", viewModel.source)
        AnalyticsLogger.logEvent(reportBundle, "coin_center", "show")
    }


    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * The listener is built with the activity, so it already exists when registerObservers hands
     * it to AdManager and the ad.
     */
    val adListener = AdEventHandler(this, 5)

    override fun onDestroy() {
        // Only the first loader with this slot id is destroyed; if none matches, nothing happens.
        AdManager.adLoaders.firstOrNull { it.getSlotId() == "coins_center_native" }?.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The return skips the refreshes and ad preloads for a screen that is closing.
        if (SubscribeManager.isSubscribed()) {
            finish()
            return
        }
        viewModel.run {
            refreshContinuousCheckInStatus()
            refreshDailyState()
            refreshContinuousState()
        }
        CoinsCenterAd.load(this)
        RewardTaskAd.load(this)
        // A missing time becomes 0, the epoch, which is never today, so the check-in ad is loaded.
        if (!DateUtils.isToday(viewModel.lastDailyCheckInTime.value ?: 0L)) {
            DailyCheckInAd.load(this)
        }
        if (!DateUtils.isToday(viewModel.lastContinuousCheckInTime.value ?: 0L)) {
            ContinuousCheckInAd.load(this)
        }
        // Records the show time in milliseconds and posts an empty "coins_center_shown" result to
        // this activity's fragment manager.
        PreferenceHelper.putLong(System.currentTimeMillis(), "coins_center_show_time")
        supportFragmentManager.setFragmentResult("coins_center_shown", Bundle.EMPTY)
        if (e_2.d) {
            viewModel.refreshBalance()
        }
    }
}
