/*
 * When its animation ends, fades the dialog's animView to transparent and then dismisses the
 * dialog allowing state loss, doing nothing if the fragment is no longer added.
 */
package com.valvobex.wallpaper.ui.coins

import android.animation.Animator
import androidx.fragment.app.Fragment

class CoinsAnimatorListener(private val fragment : Fragment, private val type : Int) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // TYPE_CONTINUOUS_DAYS casts to ContinuousCheckInDialogFragment and any other type to
        // NewUserRewardDialogFragment; a type that does not match the fragment throws
        // ClassCastException.
        when(type){
            TYPE_CONTINUOUS_DAYS -> (fragment as ContinuousCheckInDialogFragment).run {
                if(this.isAdded){
                    viewBinding.animView.animate().alpha(0f)
                        .withEndAction { dismissAllowingStateLoss() }
                }
            }
            else -> (fragment as NewUserRewardDialogFragment).run {
                if (this.isAdded) {
                    binding.animView.animate().alpha(0f)
                        .withEndAction { dismissAllowingStateLoss() }
                }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    companion object {
        const val TYPE_CONTINUOUS_DAYS = 0
    }
}
