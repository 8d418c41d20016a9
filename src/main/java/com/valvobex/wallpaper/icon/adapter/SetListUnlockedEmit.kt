/*
 * Publishes selectedUnlockedIcons unchanged on unlockEvents, with no redraw.
 */
package com.valvobex.wallpaper.icon.adapter

internal suspend fun ChangeIconAdapter.emitSetListUnlocked() {
    unlockEvents.emit(selectedUnlockedIcons)
}
