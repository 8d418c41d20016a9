/*
 * Once installed in a coroutine context, this element receives uncaught exceptions from the load.
 * It ignores the throwable and only calls the loader's cancel callback, if one is set.
 */
package com.kk.parallax3d.data

import com.valvobex.jbox2d.data.BoxElementsLoader
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A failed image load ends the whole load: the loader's cancel callback runs and onLoaded never
 * does.
 */
class LoadExceptionHandler(
    val loader: BoxElementsLoader
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        loader.cancelCallback?.invoke()
    }
}
