/*
 * Resolves the lazy owner only when invoked and returns its default ViewModel factory if it has
 * one. If it does not, the fragment's default factory is used instead.
 */
package com.valvobex.wallpaper.icon.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class FactoryFromOwnerOrFragmentAlt(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * @return [ViewModelProvider.Factory] instance
     */
    override fun invoke(): ViewModelProvider.Factory {
        // The local name shadows the Lazy property, so the type check below tests the resolved
        // owner.
        val owner = owner.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
