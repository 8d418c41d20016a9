/*
 * Supplies CreationExtras for a view model lookup: the producer's result when it is non-null,
 * otherwise the activity's default extras, which are also used when no producer was given.
 */
package com.valvobex.wallpaper.ui.puzzle

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtras1(private val extrasProducer: (() -> CreationExtras?)?, private val thisViewModels: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        val extras: CreationExtras = if (producer != null) {
            val created = producer.invoke()
            created ?: thisViewModels.defaultViewModelCreationExtras
        } else {
            val default = thisViewModels.defaultViewModelCreationExtras
            default
        }
        return extras
    }
}
