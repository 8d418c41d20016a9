package com.valvobex.wallpaper.ui.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Each call returns the activity's defaultViewModelProviderFactory, so ViewModels requested
 * through this producer are built by that factory.
 */
class ViewModelFactoryProducer(
    private val componentActivity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        componentActivity.defaultViewModelProviderFactory
}
