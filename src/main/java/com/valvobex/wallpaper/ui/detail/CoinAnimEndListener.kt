/*
 * Animator listener that acts only when an animation ends: it runs the supplied onEnd callback
 * first, then calls the activity's delayDismissCoinLayout.
 */
package com.valvobex.wallpaper.ui.detail

import android.animation.Animator

class CoinAnimEndListener(
    val activity: WallpaperDetailActivity,
    val onEnd: () -> Unit,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
        activity.delayDismissCoinLayout()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
