/*
 * Forwards each animation frame's value to one target chosen by type: the day animation, the
 * view-model balance text, a CoinsViewLayout's balance text or a reward dialog title.
 */
package com.valvobex.wallpaper.ui.coins

import android.animation.ValueAnimator

class CoinsAnimatorUpdateListener(private val target: Any, private val type: Int) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(type){
            TYPE_CONTINUOUS_DAYS -> (target as ContinuousCheckInDialogFragment).startCheckedInAnimator(animation)
            TYPE_COIN_BALANCE -> (target as CoinsCenterViewModel).run {
                mutableBalanceText.value = animation.animatedValue.toString()
            }
            TYPE_ANIME_BALANCE -> (target as CoinsViewLayout).setBalanceText(animation.animatedValue.toString())
            else -> (target as NewUserRewardDialogFragment).run {
                val value = animation.animatedValue.toString()
                if(this.isAdded){
                    binding.mTitleText.text = value
                }
            }
        }
    }

    /**
     * These values differ from CoinsAnimatorListener's: continuous days is 1 here and 0 there.
     */
    companion object {
        const val TYPE_ANIME_BALANCE = 0
        const val TYPE_CONTINUOUS_DAYS = 1
        const val TYPE_COIN_BALANCE = 2
    }
}
