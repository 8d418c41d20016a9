/*
 * Returns the activity's viewModelStore, reading the property on each call rather than holding it
 * from construction.
 */
package com.valvobex.wallpaper.ui.puzzle

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStore3(private val thisViewModels: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val store = thisViewModels.viewModelStore
        return store
    }
}
