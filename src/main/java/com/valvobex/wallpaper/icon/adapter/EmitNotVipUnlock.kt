package com.valvobex.wallpaper.icon.adapter

import com.valvobex.wallpaper.icon.model.IconData

/**
 * Pairs the unlock result with its icon, so failures are sent on clearEvents as well.
 */
internal suspend fun ChangeIconAdapter.emitNotVipUnlock(result: Boolean, iconData: IconData) {
    clearEvents.emit(Pair(result, iconData))
}
