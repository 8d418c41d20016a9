/*
 * Attaches an AutoClearedValueLifecycleObserver for the same AutoClearedValue to each
 * LifecycleOwner it is handed, and ignores null owners.
 */
package com.valvobex.wallpaper.misc.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class AutoClearedValueObserver(private val task: AutoClearedValue<*>) : Observer<LifecycleOwner?> {
    override fun onChanged(t: LifecycleOwner?) {
        t?.lifecycle?.addObserver(
            AutoClearedValueLifecycleObserver(
                task
            )
        )
    }
}
