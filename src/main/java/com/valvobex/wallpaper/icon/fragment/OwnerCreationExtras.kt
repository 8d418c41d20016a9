/*
 * Supplies the CreationExtras used when creating a ViewModel, choosing among a caller-given
 * producer, the owner's defaults and an empty set.
 */
package com.valvobex.wallpaper.icon.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null producer wins and the owner is never resolved. Otherwise the owner's default
        // extras are used if it has them, and CreationExtras.Empty if not.
        return extrasProducer?.invoke() ?: when (val thisOwner = owner.value) {
            is HasDefaultViewModelProviderFactory -> thisOwner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
