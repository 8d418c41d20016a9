/*
 * Connects an AutoClearedValue's fragment to the observer that follows its view lifecycle.
 */
package com.valvobex.wallpaper.misc.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Once the fragment is created, follows each of its views so that the held value is dropped with it. */
class AutoClearedValueFragmentObserver(private val task: AutoClearedValue<*>) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        // The fragment itself is the owner, so this observation lasts across view recreations and
        // ends when the fragment is destroyed.
        task.fragment.viewLifecycleOwnerLiveData.observe(task.fragment, AutoClearedValueObserver(task))
    }
}
