package com.valvobex.wallpaper.ui.coins

/** The continuous check-in row of the coins center: the task's title and its seven days. */
typealias ContinuousCheckInItem = TaskSection
