package com.valvobex.wallpaper.ui.coins

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.valvobex.wallpaper.ActivityTracker
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.args.CoinMoreReportArgs
import com.valvobex.wallpaper.misc.ad.RewardAdListener
import com.valvobex.wallpaper.misc.ad.WallpaperLikeRewardAd
import com.valvobex.wallpaper.ui.my.like.WallpaperLikedViewModel
import ads.AdManager
import ads.AdConfig2 as AdConfig

/**
 * One listener per reward placement; mode picks which view-model state is refreshed, which amount
 * is credited and which report is built. With a WallpaperLikedViewModel as owner (the detail
 * page's like ad) the ad asked for is shown once loaded, and its reward likes the wallpaper.
 */
class CoinsAdListener(
    private val owner: ViewModel,
    private val mode: Int
) : RewardAdListener() {
    private val viewModel get() = owner as CoinsCenterViewModel

    override fun onAdLoaded(oid: String) {
        if (owner is WallpaperLikedViewModel) {
            if (owner.loading) {
                owner.loading = false
                (ActivityTracker.getTopActivity() as? ComponentActivity)?.let { WallpaperLikeRewardAd.show(it, true) }
            }
            return
        }
        when (mode) {
            MODE_CONTINUOUS -> viewModel.refreshContinuousState()
            MODE_DAILY -> viewModel.refreshDailyState()
            MODE_DRAW_CARD -> viewModel.refreshAdCoinsState()
        }
    }

    override fun onRewardShown(oid: String, adId: AdConfig) {
        if (owner is WallpaperLikedViewModel) return super.onRewardShown(oid, adId)
        when (mode) {
            MODE_DAILY -> {
                super.onRewardShown(oid, adId)
                viewModel.refreshDailyState()
                viewModel.mutableRewardEvents.value = ObjectHolder(Unit)
            }
            MODE_CONTINUOUS -> {
                super.onRewardShown(oid, adId)
                viewModel.refreshContinuousState()
                viewModel.mutableRewardEvents.value = ObjectHolder(Unit)
            }
            MODE_DRAW_CARD -> {
                super.onRewardShown(oid, adId)
                viewModel.refreshAdCoinsState()
                viewModel.mutableRewardEvents.value = ObjectHolder(Unit)
                // The next watch-ad ad loads while this one plays, as the other tasks reload theirs.
                viewModel.rewardAdTrigger.value = ObjectHolder(Unit)
            }
            else -> super.onRewardShown(oid, adId)
        }
    }

    /**
     * Coins are saved and added to pendingCoins here, but the balance animation waits for
     * onAdReward so the counter only moves once the ad flow finishes.
     */
    override fun onRewarded(oid: String, adId: AdConfig) {
        super.onRewarded(oid, adId)
        if (owner is WallpaperLikedViewModel) return
        when (mode) {
            MODE_CONTINUOUS -> {
                // The continuous reward is whatever balance holds at this moment, 0 if unset; it
                // is stored as lastReward so a follow-up MODE_MORE ad pays the same amount again.
                val reward = viewModel.balance.value ?: 0
                viewModel.repository.saveCoins(reward)
                viewModel.repository.continuousCheckIn()
                viewModel.lastReward = reward
                viewModel.pendingCoins += reward
            }

            MODE_DAILY -> {
                val amount = viewModel.dailyReward
                viewModel.repository.saveCoins(amount)
                viewModel.repository.dailyCheckIn()
                viewModel.pendingCoins += amount
                viewModel.lastReward = amount
            }

            // MODE_MORE pays lastReward, the amount of the preceding reward in this view model; it
            // sets no lastReward of its own, so repeated extra ads keep paying that first amount.
            MODE_MORE -> {
                viewModel.repository.saveCoins(viewModel.lastReward)
                viewModel.pendingCoins += viewModel.lastReward
            }

            else -> {
                val reward = viewModel.baseReward
                viewModel.repository.saveCoins(reward)
                viewModel.pendingCoins += reward
                viewModel.lastReward = reward
            }
        }
    }

    /**
     * If the reward was granted and an extra ad is ready, the report screen opens and pendingCoins
     * keeps growing; otherwise the streak totals reset and pendingCoins is animated once, then
     * zeroed.
     */
    override fun onAdReward(oid: String) {
        if (owner is WallpaperLikedViewModel) {
            owner.processing = false
            if (rewarded) owner.changeLockLikedWallpaper { }
            return
        }
        when (mode) {
            MODE_CONTINUOUS -> {
                if (rewarded && AdManager.isEnable("more_ad_coins_reward")) {
                    // coinsEarned accumulates across the chain, e.g. a 50-coin reward plus one
                    // extra ad gives 100.
                    viewModel.coinsEarned += viewModel.balance.value ?: 0
                    viewModel.rewardAmount = 300
                    viewModel.rewardCount = 1
                    viewModel.mutableDetailEnter.value = ObjectHolder(
                        CoinMoreReportArgs(
                            viewModel.adSource,
                            viewModel.rewardAmount,
                            viewModel.coinsEarned,
                            viewModel.rewardCount,
                            viewModel.coinsBalance.value ?: 0,
                            viewModel.extras
                        )
                    )
                } else {
                    viewModel.coinsEarned = 0
                    viewModel.mutableContinuousState.value = ObjectHolder(Unit)
                    // The guard skips the animation when nothing was credited, e.g. the ad closed
                    // without a reward.
                    if (viewModel.pendingCoins > 0) {
                        viewModel.animateBalance(viewModel.pendingCoins)
                        viewModel.pendingCoins = 0
                    }
                }
            }

            MODE_DAILY -> {
                if (rewarded && AdManager.isEnable("more_ad_coins_reward")) {
                    viewModel.coinsEarned += viewModel.dailyReward
                    viewModel.rewardAmount = 200
                    viewModel.rewardCount = 1
                    viewModel.mutableDetailEnter.value = ObjectHolder(
                        CoinMoreReportArgs(
                            viewModel.adSource,
                            viewModel.rewardAmount,
                            viewModel.coinsEarned,
                            viewModel.rewardCount,
                            viewModel.coinsBalance.value ?: 0,
                            viewModel.extras
                        )
                    )
                } else {
                    viewModel.coinsEarned = 0
                    viewModel.mutableRewardDialog.value = ObjectHolder(Unit)
                    if (viewModel.pendingCoins > 0) {
                        viewModel.animateBalance(viewModel.pendingCoins)
                        viewModel.pendingCoins = 0
                    }
                }
            }

            MODE_MORE -> {
                if (rewarded && AdManager.isEnable("more_ad_coins_reward")) {
                    viewModel.coinsEarned += viewModel.lastReward
                    // Extra ads do not reset rewardAmount; only the count and running total
                    // change.
                    viewModel.rewardCount += 1
                    viewModel.mutableDetailEnter.value = ObjectHolder(
                        CoinMoreReportArgs(
                            viewModel.adSource,
                            viewModel.rewardAmount,
                            viewModel.coinsEarned,
                            viewModel.rewardCount,
                            viewModel.coinsBalance.value ?: 0,
                            viewModel.extras
                        )
                    )
                } else {
                    viewModel.coinsEarned = 0
                    // Leaving the extra-ad chain clears all three counters so the next chain
                    // starts from zero.
                    viewModel.rewardAmount = 0
                    viewModel.rewardCount = 0
                    if (viewModel.pendingCoins > 0) {
                        viewModel.animateBalance(viewModel.pendingCoins)
                        viewModel.pendingCoins = 0
                    }
                }
            }

            else -> {
                if (rewarded && AdManager.isEnable("more_ad_coins_reward")) {
                    viewModel.coinsEarned += viewModel.baseReward
                    viewModel.rewardAmount = 100
                    viewModel.rewardCount = 1
                    viewModel.mutableDetailEnter.value = ObjectHolder(
                        CoinMoreReportArgs(
                            viewModel.adSource,
                            viewModel.rewardAmount,
                            viewModel.coinsEarned,
                            viewModel.rewardCount,
                            viewModel.coinsBalance.value ?: 0,
                            viewModel.extras
                        )
                    )
                } else {
                    viewModel.coinsEarned = 0
                    if (viewModel.pendingCoins > 0) {
                        viewModel.animateBalance(viewModel.pendingCoins)
                        viewModel.pendingCoins = 0
                    }
                }
            }
        }
    }

    /**
     * Only MODE_CONTINUOUS, MODE_DAILY and MODE_DRAW_CARD refresh readiness on load; MODE_MORE
     * only credits and reports.
     */
    companion object {
        const val MODE_CONTINUOUS = 0
        const val MODE_DAILY = 1
        const val MODE_MORE = 2
        const val MODE_DRAW_CARD = 3
    }
}
