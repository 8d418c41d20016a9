/*
 * Selects every installable icon not yet installed, then publishes and redraws if any selection
 * exists.
 */
package com.valvobex.wallpaper.icon.adapter

internal suspend fun ChangeIconAdapter.selectAllIconsEmit() {
    iconList.forEach {
        if (it.appInfo != null && !installedIcons.contains(it)) {
            selectedIcons.add(it)
        }
    }
    // The emptiness check covers all of selectedIcons, so earlier selections trigger the emit even
    // if this pass added none.
    selectedIcons.apply {
        if (isNotEmpty()) {
            installEvents.emit(this)
            notifyDataSetChanged()
        }
    }
}
