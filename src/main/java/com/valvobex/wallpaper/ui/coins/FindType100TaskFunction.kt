/*
 * Returns the first Task in the list whose type equals 100, or null when none matches.
 */
package com.valvobex.wallpaper.ui.coins

import androidx.arch.core.util.Function

import com.valvobex.wallpaper.data.model.coin.Task

class FindType100TaskFunction : Function<List<Task>, Task?> {

    override fun apply(input: List<Task>): Task? {
        return input.find { it.type == 100 }
    }
}
