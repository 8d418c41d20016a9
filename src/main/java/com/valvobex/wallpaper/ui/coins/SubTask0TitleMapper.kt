/*
 * Gives the first subtask's title; a null task, null subtask list, empty list or null title yields
 * an empty string.
 */
package com.valvobex.wallpaper.ui.coins

import androidx.arch.core.util.Function
import com.valvobex.wallpaper.data.model.coin.Task

class SubTask0TitleMapper : Function<Task?, String> {
    override fun apply(input: Task?): String {
        return input?.subTasks?.getOrNull(0)?.title.orEmpty()
    }
}
