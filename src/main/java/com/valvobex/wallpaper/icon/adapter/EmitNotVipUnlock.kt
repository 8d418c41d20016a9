package com.valvobex.wallpaper.icon.adapter

import com.valvobex.wallpaper.icon.model.IconData

/**
 * Tells the clearEvents listeners that a row's unlock ended, whatever its result.
 */
internal suspend fun ChangeIconAdapter.emitNotVipUnlock(result: Boolean, iconData: IconData) {
    clearEvents.emit(Unit)
}
