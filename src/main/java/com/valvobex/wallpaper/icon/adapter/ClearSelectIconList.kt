/*
 * Empties selectedIcons, publishes it on installEvents, then redraws every row.
 */
package com.valvobex.wallpaper.icon.adapter

internal suspend fun ChangeIconAdapter.clearSelectIconList() {
    selectedIcons.clear()
    installEvents.emit(selectedIcons)
    notifyDataSetChanged()
}
