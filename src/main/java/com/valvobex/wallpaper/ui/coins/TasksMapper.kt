/*
 * Turns each ready value into the repository's coin acquisition task stream. A successful result
 * gives its task list, and any other result gives an empty list.
 */
package com.valvobex.wallpaper.ui.coins

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.valvobex.wallpaper.data.model.Result
import com.valvobex.wallpaper.data.model.coin.Task

/**
 * Turns the ready flag into the coin tasks of the repository; anything but a success reads as an
 * empty list.
 */
class TasksMapper(private val viewModel: CoinsViewModel) : (Boolean) -> LiveData<List<Task>> {
    /**
     * Each call builds a new mapped LiveData over the repository stream.
     */
    override fun invoke(ready: Boolean): LiveData<List<Task>> =
        viewModel.repository.observeCoinAcquisitionTasks().map { (it as? Result.Success)?.data.orEmpty() }
}
