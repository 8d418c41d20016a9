/*
 * Maps a possibly null Task to its value, or 0 when there is no task.
 */
package com.valvobex.wallpaper.ui.coins

import androidx.arch.core.util.Function

import com.valvobex.wallpaper.data.model.coin.Task

class TaskValueFunction : Function<Task?, Int> {

    override fun apply(input: Task?): Int {
        return input?.value ?: 0
    }
}
