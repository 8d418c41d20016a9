/*
 * Adapts an untyped owner producer by casting its result to ViewModelStoreOwner. A result of any
 * other type throws ClassCastException.
 */
package com.valvobex.wallpaper.icon.fragment

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerCast(
    private val ownerProducer: () -> Any,
) : () -> ViewModelStoreOwner {
    /**
     * @return [ViewModelStoreOwner] owner
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
