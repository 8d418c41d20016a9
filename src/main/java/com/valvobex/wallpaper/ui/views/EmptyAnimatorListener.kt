/*
 * Implements all four AnimatorListener callbacks as empty bodies, so it can be passed wherever a
 * listener is required but no reaction is wanted.
 */
package com.valvobex.wallpaper.ui.views

import android.animation.Animator

class EmptyAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
