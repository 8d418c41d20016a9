/*
 * Maps a possibly null Task to its sub-task list, returning an empty list rather than null when
 * there is no task.
 */
package com.valvobex.wallpaper.ui.coins

import androidx.arch.core.util.Function

import com.valvobex.wallpaper.data.model.coin.Task

class TaskSubTasksFunction : Function<Task?, List<Task>> {

    override fun apply(input: Task?): List<Task> {
        return input?.subTasks ?: emptyList()
    }
}
