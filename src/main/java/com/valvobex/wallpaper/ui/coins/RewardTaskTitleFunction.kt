/*
 * Maps a possibly null Task to its title, giving an empty string when there is no task.
 */
package com.valvobex.wallpaper.ui.coins

import androidx.arch.core.util.Function

import com.valvobex.wallpaper.data.model.coin.Task

class RewardTaskTitleFunction : Function<Task?, String> {

    override fun apply(input: Task?): String {
        return input?.title ?: ""
    }
}
