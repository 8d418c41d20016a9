/*
 * Empties selectedUnlockedIcons, publishes it on unlockEvents, then redraws all rows.
 */
package com.valvobex.wallpaper.icon.adapter

internal suspend fun ChangeIconAdapter.clearSelectNotVipList() {
    selectedUnlockedIcons.clear()
    unlockEvents.emit(selectedUnlockedIcons)
    notifyDataSetChanged()
}
