/*
 * Two animation helpers. move flies an ImageView between two screen points while spinning it three
 * full turns, showing it at the start and by default hiding it at the end. startViewValueAnime
 * runs an integer ValueAnimator on the main thread inside a lifecycle scope, passes each frame to
 * update and calls finish after it ends.
 */
package com.valvobex.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun ImageView.move(
    from: IntArray,
    to: IntArray,
    offsetX: Int = 0,
    offsetY: Int = 0,
    endAction: (() -> Unit)? = { visibility = View.INVISIBLE }) {
    val duration = 600L
    val startAction = {
        visibility = View.VISIBLE
    }

    // Translation is cleared first so getLocationOnScreen reports the laid-out position rather
    // than one left over from an earlier run.
    translationX = 0f
    translationY = 0f
    val screenPos = IntArray(2)
    getLocationOnScreen(screenPos)
    // screenPos becomes the view's centre on screen, e.g. left 100 and width 40 give x 120, so
    // from and to act as centre points.
    screenPos[0] = screenPos[0] + width / 2
    screenPos[1] = screenPos[1] + height / 2
    //set init pos
    translationX = from[0].toFloat() - screenPos[0] + offsetX
    translationY = from[1].toFloat() - screenPos[1] + offsetY
    rotation = 0f
    //start anim
    animate().translationX(to[0].toFloat() - screenPos[0])
        .translationY(to[1].toFloat() - screenPos[1])
        .rotation(1080f)
        .setInterpolator(DecelerateInterpolator())
        .withStartAction(startAction)
        .setUpdateListener(null)
        .withEndAction(endAction)
        .setStartDelay(100)
        .setDuration(duration)
}

fun startViewValueAnime(
    scope: LifecycleCoroutineScope,
    from: Int, to: Int, duration: Long,
    update: (ValueAnimator) -> Unit,
    finish: () -> Unit
) {
    scope.launch(Dispatchers.Main) {
        ValueAnimator.ofInt(from, to).apply {
            this.duration = duration
            addUpdateListener(update)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // finish runs in a new coroutine on the scope, so it is skipped if the
                    // lifecycle scope is already cancelled when the animation ends.
                    scope.launch(Dispatchers.Main) {
                        finish()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
            start()
        }
    }
}
