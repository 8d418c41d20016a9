/*
 * Republishes selectedIcons itself on installEvents, without changing it or redrawing rows.
 */
package com.valvobex.wallpaper.icon.adapter

internal suspend fun ChangeIconAdapter.emitSelectedIcons() {
    installEvents.emit(selectedIcons)
}
