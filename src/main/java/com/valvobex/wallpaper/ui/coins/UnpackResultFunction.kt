/*
 * Hands each Result to the held CoinsCenterViewModel's unpackResult and returns the LiveData it
 * produces, with its element type left unspecified.
 */
package com.valvobex.wallpaper.ui.coins

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData

import com.valvobex.wallpaper.data.model.Result

class UnpackResultFunction(private val viewModel: CoinsCenterViewModel) : Function<Result, LiveData<*>> {

    override fun apply(input: Result): LiveData<*> {
        return viewModel.unpackResult(input)
    }
}
