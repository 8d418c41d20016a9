/*
 * Handles the end of a spin. It takes the prize at spinIndex from the view model's result list,
 * updates the spin counters, refreshes the wheel and the spin button, and shows a coin dialog when
 * the prize has a value. After seven spins it locks spinning, starts the countdown and resets the
 * count. Otherwise it restarts the spin when the lucky pool reports everything loaded. It finishes
 * by logging analytics with the source, coin balance and reward.
 */
package com.valvobex.wallpaper.ui.coins.lucky

import android.os.Bundle
import com.bumptech.glide.e_2
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.coins.lucky.view.LuckySpinCallback
import com.valvobex.wallpaper.misc.report.coinExtra
import com.valvobex.wallpaper.misc.report.extra

internal class LuckySpinResultHandler(
    private val activity: LuckyActivity
) : LuckySpinCallback {
    override fun onSpinFinished(spinIndex: Int) {
        // getOrNull turns an out-of-range index or a missing result into null, which later gives
        // coinReward -1 and no dialog.
        val luckyConfig = activity.viewModel.result
            .value?.luckyList?.getOrNull(spinIndex)
        activity.viewModel.lucky = luckyConfig

        activity.viewModel.config.luckNumber++
        val viewModel = activity.viewModel
        viewModel.config.run {
            val next = exemptAdNumber + 1
            // Caps exemptAdNumber at 1: a value of 0 becomes 1, and a value of 1 or more stays at
            // 1.
            exemptAdNumber = if (next > 1) 1 else next
        }

        activity.luckyBinding.luckyLayout.showSpinResult(spinIndex)
        activity.luckyBinding.luckyLayout.setLuckySpinWorking(false)
        activity.luckyBinding.luckySpinLayout.setState(activity.computeSpinStatus())

        val coinReward = luckyConfig?.value ?: -1
        if (coinReward != -1) {
            activity.showAwardCoinDialogFragment(coinReward)
        }

        // spin limit reached: lock spinning and start the countdown
        if (viewModel.config.luckNumber >= 7) {
            activity.updateSpinState(true)
            viewModel.startCountDownLuckySpinTime(activity.countDownLuckySpinTime)
            activity.viewModel.config.luckNumber = 0
        } else {
            if (activity.luckyPool.isAllLoaded()) {
                activity.viewModel.reStartLuckySpin()
            }
        }
        activity.viewModel.luckyStateFlag = true
        e_2.d = true

        // A missing balance is logged as 0.
        val coinNum = activity.viewModel.coinsBalance.value ?: 0

        val bundle = Bundle().apply {
            putString("source", activity.source)
        }
        coinExtra(coinNum, 2, bundle)
        activity.wallpaper?.apply {
            this.extra(activity.source, bundle)
        }

        bundle.run {
            // reward_cnt is -1 when the spin produced no prize with a value.
            putInt("reward_cnt", coinReward)
            AnalyticsLogger.logEvent(this, "coin_spin", "spin_click")
        }
    }
}
