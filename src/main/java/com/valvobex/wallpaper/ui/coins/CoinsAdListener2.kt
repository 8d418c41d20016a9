/*
 * Relays reward-ad callbacks to one of two view models chosen by kind, casting owner to the
 * matching type, so a mismatched owner throws ClassCastException. For kind 0 it turns load, show,
 * close and reward callbacks into CoinsViewModel events, reward-state refreshes and coin saving.
 * For the liked-wallpaper side it forwards to WallpaperLikedViewModel's callbacks, but only while
 * that model's refreshed flag is set, and on load and failure only while loading is also set.
 */
package com.valvobex.wallpaper.ui.coins

import androidx.lifecycle.ViewModel
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.misc.ad.RewardAdListener
import com.valvobex.wallpaper.ui.my.like.WallpaperLikedViewModel
import ads.AdConfig2

// kind 0 serves CoinsViewModel, any other kind serves WallpaperLikedViewModel
class CoinsAdListener2(val owner: ViewModel, val kind: Int) : RewardAdListener() {

    override fun onAdLoaded(oid: String) {
        when (kind) {
            0 -> {
                val v = owner as CoinsViewModel
                // rewarded comes from RewardAdListener. When it is false, a success event is
                // posted; otherwise the reward event carries the current check-in day count, or 0
                // if there is none.
                if (!rewarded) {
                    v.checkInSuccessEvent.value = ObjectHolder(Unit)
                } else {
                    v.checkInReward.value = ObjectHolder(v.checkInDays.value ?: 0)
                }
            }
            else -> {
                val vm = owner as WallpaperLikedViewModel
                if (!vm.refreshed) return
                if (!vm.loading) return
                // The like waits for this ad: it is shown now.
                vm.onSuccessCallback?.invoke()
            }
        }
    }

    override fun onAdFailedToLoad(oid: String, errorMsg: String) {
        when (kind) {
            // Only kind 1 reaches the liked-model callbacks here; any other kind, 0 included, just
            // runs the base handling.
            1 -> {
                super.onAdFailedToLoad(oid, errorMsg)
                val vm = owner as WallpaperLikedViewModel
                if (!vm.refreshed) return
                if (!vm.loading) return
                vm.onFailureCallback?.invoke()
                // Flags are reset after the failure callback, so the callback still sees them set.
                vm.resetFlags()
            }
            else -> super.onAdFailedToLoad(oid, errorMsg)
        }
    }

    override fun onAdClosed(oid: String) {
        when (kind) {
            0 -> (owner as CoinsViewModel).refreshRewardState()
            else -> {
                val vm = owner as WallpaperLikedViewModel
                if (!vm.refreshed) return
                // Unlike load and failure, closing does not check loading, so the result callback
                // runs whenever refreshed is set.
                vm.onResultCallback?.invoke(rewarded)
            }
        }
    }

    override fun onRewardShown(oid: String, adId: AdConfig2) {
        when (kind) {
            0 -> {
                super.onRewardShown(oid, adId)
                (owner as CoinsViewModel).refreshRewardState()
            }
            else -> super.onRewardShown(oid, adId)
        }
    }

    override fun onRewarded(oid: String, adId: AdConfig2) {
        when (kind) {
            0 -> {
                super.onRewarded(oid, adId)
                val v = owner as CoinsViewModel
                // The reward that checkIn computed is saved first and the check-in is recorded
                // after it; a null reward saves 0.
                v.repository.saveCoins(v.coinsReward.value ?: 0)
                v.repository.continuousCheckIn()
            }
            else -> super.onRewarded(oid, adId)
        }
    }
}
