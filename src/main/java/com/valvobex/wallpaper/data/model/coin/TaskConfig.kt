/*
 * Wraps the nullable list of Task entries making up a task configuration.
 */
package com.valvobex.wallpaper.data.model.coin

data class TaskConfig(
    val tasks: List<Task>? = null
)
