/*
 * Constructors are matched by reflection, parameter by parameter, against what argumentFor can
 * supply. A class with no fully supplied public constructor fails with IllegalArgumentException.
 */
package com.valvobex.wallpaper

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvobex.wallpaper.data.source.WallpapersRepository
import com.xm.play.billing.Billing
import com.xm.play.billing.BillingRepository

/**
 * Makes the app's view models: each through the first of its constructors whose parameters are
 * all among the application, the repository and the billing repository.
 */
class ViewModelFactory(
    private val application: Application,
    private val repository: WallpapersRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // getConstructors lists public constructors in no fixed order, so when two match, which
        // one is picked is not guaranteed.
        val constructor = modelClass.constructors.firstOrNull { constructor ->
            constructor.parameterTypes.all { argumentFor(it) != null }
        } ?: throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        val arguments = constructor.parameterTypes.map { argumentFor(it) }.toTypedArray()
        return modelClass.cast(constructor.newInstance(*arguments))!!
    }

    private fun argumentFor(type: Class<*>): Any? = when {
        // The checks run in order, so a Context or Any parameter gets the application.
        type.isInstance(application) -> application
        type.isInstance(repository) -> repository
        // Only a parameter of exactly BillingRepository matches here, not a subtype.
        type == BillingRepository::class.java -> Billing.repository
        else -> null
    }
}
