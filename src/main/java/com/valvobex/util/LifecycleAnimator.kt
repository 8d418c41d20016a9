/*
 * Ties an AnimatorSet to a lifecycle once it is added as an observer: it starts on each resume,
 * pauses on pause and is cancelled on destroy, and it ignores other events.
 */
package com.valvobex.util

import android.animation.Animator
import android.animation.AnimatorSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleAnimator(animator: AnimatorSet) : LifecycleEventObserver {

    @JvmField
    val animator: Animator = animator

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> animator.start()
            Lifecycle.Event.ON_PAUSE -> animator.pause()
            Lifecycle.Event.ON_DESTROY -> animator.cancel()
            else -> {}
        }
    }
}
