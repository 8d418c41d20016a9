/*
 * Wraps a lambda as a LiveData Observer that passes each change to it. Equality and hashing use
 * the lambda, so two wrappers of the same function compare equal.
 */
package com.valvobex.wallpaper.ui.puzzle

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override val functionDelegate = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode() = function.hashCode()
}
