package com.valvobex.wallpaper.ui.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Hands back the activity's viewModelStore on every call, scoping ViewModels stored there to that
 * activity.
 */
class ViewModelStoreProducer2(
    private val componentActivity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        componentActivity.viewModelStore
}
