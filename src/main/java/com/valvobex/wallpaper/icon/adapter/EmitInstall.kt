/*
 * Sends the chosen icon with its row position to selectEvents as one Pair.
 */
package com.valvobex.wallpaper.icon.adapter

import com.valvobex.wallpaper.icon.model.IconData

internal suspend fun ChangeIconAdapter.emitInstall(iconData: IconData, position: Int) {
    selectEvents.emit(Pair(iconData, position))
}
