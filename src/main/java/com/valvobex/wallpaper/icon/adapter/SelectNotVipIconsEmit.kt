/*
 * Adds unlocked, installable, not-installed icons to selectedUnlockedIcons, then publishes and
 * redraws when non-empty.
 */
package com.valvobex.wallpaper.icon.adapter

internal suspend fun ChangeIconAdapter.selectNotVipIconsEmit() {
    iconList.forEach {
        // A locked icon is skipped even when it has appInfo, as is one already in installedIcons.
        if (it.appInfo != null && it.unlock && !installedIcons.contains(it)) {
            selectedUnlockedIcons.add(it)
        }
    }
    selectedUnlockedIcons.apply {
        if (isNotEmpty()) {
            unlockEvents.emit(this)
            notifyDataSetChanged()
        }
    }
}
