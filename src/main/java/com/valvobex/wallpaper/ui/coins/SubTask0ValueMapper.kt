/*
 * Gives the first subtask's value, or 0 when the task, subtask list or entry is missing.
 */
package com.valvobex.wallpaper.ui.coins

import androidx.arch.core.util.Function
import com.valvobex.wallpaper.data.model.coin.Task

class SubTask0ValueMapper : Function<Task?, Int> {
    override fun apply(input: Task?): Int {
        return input?.subTasks?.getOrNull(0)?.value ?: 0
    }
}
