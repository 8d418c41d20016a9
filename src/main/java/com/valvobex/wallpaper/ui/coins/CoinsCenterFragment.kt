/*
 * Shows the coins center screen: the balance, the check-in task list and a native ad slot. It also
 * turns view-model events into navigation and animation. onCreateView builds the binding and wires
 * it to the view model. onViewCreated copies the navigation args into the view model, shows the
 * new-user reward dialog when needed, and subscribes to the event streams. Each onResume refreshes
 * check-in state, fills the ads, fills the ad slot if it is empty, and records when the screen was
 * shown.
 */
package com.valvobex.wallpaper.ui.coins

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.ad.AdCallback2 as AdListener
import com.valvobex.util.SPUtils
import com.valvobex.view.showActionBar
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.NavGraphDirections
import com.valvobex.wallpaper.R
import androidx.transition.getViewModelFactory
import com.valvobex.wallpaper.databinding.CoinsCenterFragmentBinding
import com.valvobex.wallpaper.misc.ad.CoinsCenterNativeAd
import com.valvobex.wallpaper.misc.config.RemoteConfig
import com.valvobex.wallpaper.misc.report.reportCoinsPageShow
import com.valvobex.wallpaper.misc.util.autoCleared
import com.valvobex.wallpaper.ui.base.LogLifecycleFragment

class CoinsCenterFragment : LogLifecycleFragment() {

    val viewModel by viewModels<CoinsCenterViewModel> { getViewModelFactory() }
    /**
     * Set in onCreateView and read by onViewCreated and onResume, so it is only usable while the
     * view exists.
     */
    var binding by autoCleared<CoinsCenterFragmentBinding>()
    val args: CoinsCenterFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = CoinsCenterFragmentBinding.inflate(inflater, container, false).let {
            binding = it
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
            it.dailyCheckIn.viewModel = viewModel
            it.watchAd.viewModel = viewModel
            it.root
        }
        return root
    }

    override fun onDestroyView() {
        // The listener added in onResume holds this view's adLayout and lifecycle, so it is
        // dropped together with the view.
        CoinsCenterNativeAd.removeAdListeners()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        showActionBar()
        viewModel.refreshContinuousCheckInStatus()
        viewModel.fillAds(requireActivity())
        val adLayout = binding.adLayout
        // An empty slot check keeps repeated resumes from adding a second ad. A cached ad is shown
        // at once. Otherwise a listener is registered before load starts, so a quick load is not
        // missed.
        if (adLayout.childCount <= 0) {
            if (CoinsCenterNativeAd.hasCache()) {
                CoinsCenterNativeAd.show(viewLifecycleOwner.lifecycle, adLayout)
            } else {
                CoinsCenterNativeAd.run {
                    addAdListener(object : AdListener() {
                        override fun onAdLoaded(oid: String) {
                            // A load that finishes after the user left the screen must not attach
                            // the ad to a view that is no longer resumed.
                            if (isAdded && isResumed) {
                                show(viewLifecycleOwner.lifecycle, adLayout)
                            }
                        }
                    })
                    load(requireActivity())
                }
            }
        }
        // Read back through coinsCenterShowTime. The parent is notified on every resume, not just
        // the first one.
        SPUtils.putLong("coins_center_show_time", System.currentTimeMillis())
        setFragmentResult(COINS_CENTER_SHOWN, Bundle.EMPTY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copied first, because the page-show report at the end of this method reads both values
        // from the view model.
        viewModel.source = args.source
        viewModel.extraBundle = args.extraBundle

        binding.balanceTV.text = viewModel.coinBalance.value.orZero().toString()

        val continuousCheckInSubTasksAdapter = ContinuousCheckInSubTasksAdapter()
        binding.continuousCheckTasksRV.adapter = continuousCheckInSubTasksAdapter

        val isNewUserShown = SPUtils.getBoolean("coin_new_user_reward_claimed", false)
        val rewardedCoins = RemoteConfig.getInt("coin_new_user_reward", 200)
        // The dialog opens only while the claimed flag is false and the configured reward is
        // positive. With the default config it offers 200 coins, and a config value of 0 turns it
        // off. This code reads the flag but never writes it.
        if (!isNewUserShown && rewardedCoins > 0) {
            findNavController().navigate(
                NavGraphDirections.toNewUserRewardDialog(rewardedCoins, args.source)
            )
        }

        viewModel.fillDailyCheckInRewardedAdEvent.observe(
            viewLifecycleOwner,
            EventObserver(fillDailyCheckInRewardedAdHandler())
        )
        viewModel.fillContinuousCheckInRewardedAdEvent.observe(
            viewLifecycleOwner,
            EventObserver(fillContinuousCheckInRewardedAdHandler())
        )
        viewModel.fillMoreCoinsRewardedAdEvent.observe(
            viewLifecycleOwner,
            EventObserver(fillMoreCoinsRewardedAdHandler())
        )
        viewModel.showWatchMoreAdDialogEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                // The dialog opens only when the view model reports a cached watch ad. A false or
                // null value drops the event without any feedback.
                if (viewModel.hasWatchAdCache.value == true) {
                    findNavController().navigate(
                        NavGraphDirections.toWatchMoreDialog(
                            "+" + it.earned,
                            getString(R.string.earn_more),
                            it.source,
                            it.type,
                            it.count,
                            it.total,
                            it.extraBundle
                        )
                    )
                }
            }
        )
        setFragmentResultListener("requestCode", requestCodeListener())
        viewModel.connectionErrorEvent.observe(
            viewLifecycleOwner,
            EventObserver(connectionErrorHandler())
        )
        viewModel.balanceAnimEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                val currentBalance = viewModel.coinBalance.value.orZero()
                // The event carries the amount just earned, and the balance is taken as already
                // updated. With a balance of 500 and an event of 50, the counter runs from 450 to
                // 500.
                ValueAnimator.ofInt(currentBalance - it, currentBalance).run {
                    addUpdateListener(balanceAnimatorUpdateListener())
                    start()
                }
            }
        )
        setFragmentResultListener("new_user_reward_claimed", newUserRewardClaimedListener())
        reportCoinsPageShow(
            viewModel.source,
            viewModel.coinBalance.value.orZero(),
            viewModel.extraBundle
        )
    }

    companion object {

        const val COINS_CENTER_SHOWN = "coins_center_shown"

        /**
         * Returns 0 until onResume has stored a time for the first time.
         */
        val coinsCenterShowTime: Long
            get() = SPUtils.getLong("coins_center_show_time", 0L)

    }

}
