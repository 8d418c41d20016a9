package com.valvobex.wallpaper.icon.adapter

/**
 * Suspends without emitting anything on any flow.
 */
internal suspend fun ChangeIconAdapter.emitUnlock() {
    // Intentionally emits nothing.
}
