package com.valvobex.wallpaper.misc.util

import com.valvobex.wallpaper.misc.report.recordException
import kotlinx.coroutines.CoroutineExceptionHandler

/** Records a coroutine's uncaught exception instead of crashing the app. */
val coroutineExceptionHandler = CoroutineExceptionHandler { _, e -> e.recordException() }
