/*
 * Returns the activity's default ViewModelProvider.Factory, reading the property on each call
 * rather than at construction.
 */
package com.valvobex.wallpaper.ui.puzzle

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ProviderFactory1(private val thisViewModels: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val factory = thisViewModels.defaultViewModelProviderFactory
        return factory
    }
}
