/*
 * Publishes a banner holder's current layoutPosition on selectAllEvents when called.
 */
package com.valvobex.wallpaper.icon.adapter

import adapter.BannerViewHolder

internal suspend fun ChangeIconAdapter.emitEditPosition(holder: BannerViewHolder) {
    selectAllEvents.emit(holder.layoutPosition)
}
