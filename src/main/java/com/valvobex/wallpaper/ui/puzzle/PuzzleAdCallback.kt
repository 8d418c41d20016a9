/*
 * Routes one reward ad's ready, error and start events to the callbacks held on PuzzleViewModel,
 * chosen by kind: 0 for the more-reward ad, 1 for the live ad and any other value for the hint ad.
 * The view model registers these with kinds 0, 1 and 2. Each branch acts only while that ad's
 * loading flag on the view model is set, so events that arrive with no request pending are
 * dropped. On error, the pending state is cleared before the failure callback runs.
 */
package com.valvobex.wallpaper.ui.puzzle

import com.valvobex.wallpaper.misc.ad.RewardAdListener

internal class PuzzleAdCallback(private val viewModel: PuzzleViewModel, private val kind: Int) : RewardAdListener() {

    override fun onRewardReady(oid: String) {
        when (kind) {
            0 -> {
                if (viewModel.rewardAdLoading) {
                    // Kind 0 reports readiness through onRewardFailed with the listener's rewarded
                    // flag. As wired by addMoreRewardAdCallback, true runs the reward path and
                    // false runs the failure path.
                    viewModel.onRewardFailed?.invoke(rewarded)
                }
            }
            1 -> {
                if (viewModel.liveAdLoading) {
                    viewModel.onLiveRewarded?.invoke(viewModel.liveCounter, rewarded)
                }
            }
            else -> {
                if (viewModel.hintAdLoading) {
                    viewModel.onHintRewarded?.invoke(viewModel.rewardCounter, rewarded)
                }
            }
        }
    }

    override fun onRewardError(oid: String, errorMsg: String) {
        when (kind) {
            0 -> {
                super.onRewardError(oid, errorMsg)
                if (viewModel.rewardAdLoading) {
                    viewModel.resetLiveState()
                    viewModel.onRewardLoaded?.invoke()
                }
            }
            1 -> {
                super.onRewardError(oid, errorMsg)
                if (viewModel.liveAdLoading) {
                    viewModel.resetLiveState()
                    viewModel.onLiveFailed?.invoke(viewModel.liveCounter)
                }
            }
            else -> {
                super.onRewardError(oid, errorMsg)
                if (viewModel.hintAdLoading) {
                    // The flag and counter are cleared before the callback, so onHintLoaded always
                    // receives 0 here.
                    viewModel.hintAdLoading = false
                    viewModel.rewardCounter = 0
                    viewModel.onHintLoaded?.invoke(viewModel.rewardCounter)
                }
            }
        }
    }

    override fun onRewardStarted(oid: String) {
        when (kind) {
            0 -> {
                if (viewModel.rewardAdLoading) {
                    viewModel.onRewardStarted?.invoke()
                }
            }
            1 -> {
                if (viewModel.liveAdLoading) {
                    viewModel.onLiveStarted?.invoke(viewModel.liveCounter)
                }
            }
            else -> {
                if (viewModel.hintAdLoading) {
                    viewModel.onHintStarted?.invoke(viewModel.rewardCounter)
                }
            }
        }
    }
}
