/*
 * Republishes selectedUnlockedIcons on unlockEvents, without changing it or redrawing any rows.
 */
package com.valvobex.wallpaper.icon.adapter

internal suspend fun ChangeIconAdapter.emitUnlockedSelection() {
    unlockEvents.emit(selectedUnlockedIcons)
}
