/*
 * Wraps a one-argument lambda as a LiveData Observer. equals and hashCode delegate to the wrapped
 * function, so two adapters around the same function compare equal, which lets an observer be
 * removed through a fresh adapter.
 */
package com.valvobex.wallpaper.ui.diy.gravity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) function == other.getFunctionDelegate() else false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
