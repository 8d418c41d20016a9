/*
 * Gives the fifth subtask's title; a null task or list, fewer than five subtasks, or a null title
 * yields an empty string.
 */
package com.valvobex.wallpaper.ui.coins

import androidx.arch.core.util.Function
import com.valvobex.wallpaper.data.model.coin.Task

class SubTask4TitleMapper : Function<Task?, String> {
    override fun apply(input: Task?): String {
        return input?.subTasks?.getOrNull(4)?.title.orEmpty()
    }
}
