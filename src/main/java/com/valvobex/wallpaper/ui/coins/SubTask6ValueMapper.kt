/*
 * Gives the seventh subtask's value; a null task or list, or one of six or fewer subtasks, gives
 * 0.
 */
package com.valvobex.wallpaper.ui.coins

import androidx.arch.core.util.Function
import com.valvobex.wallpaper.data.model.coin.Task

class SubTask6ValueMapper : Function<Task?, Int> {
    override fun apply(input: Task?): Int {
        return input?.subTasks?.getOrNull(6)?.value ?: 0
    }
}
