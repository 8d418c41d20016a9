/*
 * Clears the value an AutoClearedValue holds when the observed lifecycle ends.
 */
package com.valvobex.wallpaper.misc.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Drops the held value when the fragment's view is destroyed. */
class AutoClearedValueLifecycleObserver(private val task: AutoClearedValue<*>) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        // The value lives on the task, not here, so it stays null until something sets it again.
        task.value = null
    }
}
