/*
 * Gives the second subtask's value, or 0 when the task or list is null or holds fewer than two
 * entries.
 */
package com.valvobex.wallpaper.ui.coins

import androidx.arch.core.util.Function
import com.valvobex.wallpaper.data.model.coin.Task

class SubTask1ValueMapper : Function<Task?, Int> {
    override fun apply(input: Task?): Int {
        return input?.subTasks?.getOrNull(1)?.value ?: 0
    }
}
