/*
 * Produces a new MultipleItemCallback on each invocation.
 */
package com.valvobex.wallpaper.ui.base

internal object DefaultItemCallbackFactory : Function0<MultipleItemCallback> {
    override fun invoke(): MultipleItemCallback {
        return MultipleItemCallback()
    }
}
