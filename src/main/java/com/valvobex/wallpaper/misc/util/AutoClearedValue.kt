package com.valvobex.wallpaper.misc.util

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Holds a value for a fragment property; reads fail until a value is set or after it has been
 * cleared.
 */
class AutoClearedValue(private val fragment: Fragment) : ReadOnlyProperty<Fragment, Any> {
    internal var value: Any? = null

    init {
        fragment.lifecycle.addObserver(
            AutoClearedValueFragmentObserver(
                this
            )
        )
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): Any {
        // Throws IllegalStateException when no value is held.
        return value
            ?: throw IllegalStateException(
                "should never call auto-cleared-value get when it might not be available"
            )
    }

    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: Any) {
        this.value = value
    }

}
