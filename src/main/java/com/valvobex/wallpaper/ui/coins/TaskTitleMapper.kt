/*
 * Gives the task's own title, or an empty string when the task or its title is null.
 */
package com.valvobex.wallpaper.ui.coins

import androidx.arch.core.util.Function
import com.valvobex.wallpaper.data.model.coin.Task

class TaskTitleMapper : Function<Task?, String> {
    override fun apply(input: Task?): String {
        return input?.title.orEmpty()
    }
}
