/*
 * Publishes a card holder's current layoutPosition on selectAllEvents when called.
 */
package com.valvobex.wallpaper.icon.adapter

import adapter.CardViewHolder

internal suspend fun ChangeIconAdapter.emitEditNotVipPosition(holder: CardViewHolder) {
    selectAllEvents.emit(holder.layoutPosition)
}
