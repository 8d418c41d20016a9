/*
 * Resolves the lazy owner on each call and returns its ViewModelStore, so the owner is created
 * only when a store is first requested.
 */
package com.valvobex.wallpaper.icon.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStore(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    /**
     * @return [ViewModelStore] instance
     */
    override fun invoke(): ViewModelStore =
        owner.value.viewModelStore
}
