/*
 * Returns the activity's default ViewModel factory, read at each invocation rather than captured
 * at construction.
 */
package com.valvobex.wallpaper.ui.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactory2(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
     override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
