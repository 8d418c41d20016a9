/*
 * Forwards each animation update frame to callback; both branches of the kind check make the same
 * call.
 */
package com.valvobex.view

import android.animation.ValueAnimator

class AnimatorUpdateAdapter(
    @JvmField val kind: Int,
    @JvmField val callback: (ValueAnimator) -> Unit
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> callback(animator)
            else -> callback(animator)
        }
    }
}
