/*
 * Resolves the ViewModel factory lazily, on each call rather than at construction. It uses the
 * owner's default factory when the owner provides one, and otherwise falls back to the fragment's
 * default factory.
 */
package com.valvobex.wallpaper.icon.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FactoryFromOwnerOrFragment(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * @return [ViewModelProvider.Factory] instance
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy here forces the owner to be created at the first factory request.
        val owner = owner.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
