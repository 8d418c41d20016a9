/*
 * Yields ViewModel creation extras from the optional producer when it is non-null, and falls back
 * to the activity's defaultViewModelCreationExtras when it is null.
 */
package com.valvobex.wallpaper.ui.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val componentActivity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: componentActivity.defaultViewModelCreationExtras
}
