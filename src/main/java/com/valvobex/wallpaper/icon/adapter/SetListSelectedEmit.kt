/*
 * Publishes selectedIcons unchanged on installEvents, with no redraw of the list.
 */
package com.valvobex.wallpaper.icon.adapter

internal suspend fun ChangeIconAdapter.emitSetListSelection() {
    installEvents.emit(selectedIcons)
}
