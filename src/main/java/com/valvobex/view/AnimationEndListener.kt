/*
 * Adapts a plain callback to Animator.AnimatorListener, calling it only on animation end; kind is
 * stored but not read here.
 */
package com.valvobex.view

import android.animation.Animator

class AnimationEndListener(@JvmField val callback: () -> Unit, @JvmField val kind: Int) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        callback()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }

}
