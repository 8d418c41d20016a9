/*
 * Backs a fragment property with a nullable slot: setting stores the value, and getting returns it
 * or throws IllegalStateException while it is null. Creating the delegate registers an
 * AutoClearedValueFragmentObserver on the fragment's lifecycle and passes it this instance, so
 * that observer can reach the internal value.
 */
package com.valvobex.wallpaper.misc.util

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any>(internal val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    internal var value: T? = null

    init {
        fragment.lifecycle.addObserver(
            AutoClearedValueFragmentObserver(
                this
            )
        )
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return value
            ?: throw IllegalStateException(
                "should never call auto-cleared-value get when it might not be available"
            )
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }

}

/** A fragment property whose value is dropped when the fragment's view is destroyed. */
fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
