/*
 * Holds a task's title and sub-tasks as one coins-center list row.
 */
package com.valvobex.wallpaper.ui.coins

import com.valvobex.wallpaper.data.model.coin.Task

class TaskSection(val title: String, val subTasks: List<Task>) : CoinsCenterItem
