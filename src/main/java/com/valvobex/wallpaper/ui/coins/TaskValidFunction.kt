/*
 * Maps a possibly null Task to true only when it exists and its valid flag is true.
 */
package com.valvobex.wallpaper.ui.coins

import androidx.arch.core.util.Function

import com.valvobex.wallpaper.data.model.coin.Task

class TaskValidFunction : Function<Task?, Boolean> {

    override fun apply(input: Task?): Boolean {
        return input?.valid == true
    }
}
