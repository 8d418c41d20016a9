/*
 * Returns the activity's ViewModelStore, looked up at each call rather than at construction.
 */
package com.valvobex.wallpaper.ui.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityStore2(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
     override fun invoke(): ViewModelStore = activity.viewModelStore
}
