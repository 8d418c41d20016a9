package com.valvobex.wallpaper.ui.detail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import kotlinx.coroutines.delay
import com.valvobex.view.gone
import com.valvobex.view.show

/**
 * Hides the subscribe icon, shows the coin entry, and counts the shown balance up by giveCoin,
 * calling finish when the count ends.
 */
internal suspend fun WallpaperDetailActivity.runCoinCloseAnim(
    giveCoin: Int,
    finish: () -> Unit
) {
    binding.ivSubscribe.gone()
    binding.coinsEntryLayout.show()
                // Pauses so the coin layout is visible before counting starts.
                delay(300)
    val coins = viewModel.coinsBalance.value ?: 0
    // A null balance counts from 0; balance 50 with giveCoin 10 counts 50 to 60.
    ValueAnimator.ofInt(coins, coins + giveCoin).apply {
        addUpdateListener {
            runIfAlive {
                binding.coinsBalanceTV.text = it.animatedValue.toString()
            }
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Android also calls onAnimationEnd after a cancel, so finish runs then too.
                finish()
            }
        })
    }.start()
}
