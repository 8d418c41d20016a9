/*
 * Serves as the coroutine exception handler for the provider's load: an uncaught failure posts
 * onLoadError and then release() to the callback's view.
 */
package com.valvobex.jbox2d

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoadErrorHandler(
    val provider: OnlineElementsProvider
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        provider.callback?.let {
            val view = it.view
            view.post {
                view.onLoadError?.invoke()
                view.release()
            }
        }
    }
}
