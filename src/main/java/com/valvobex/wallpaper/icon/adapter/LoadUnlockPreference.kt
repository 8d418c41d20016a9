/*
 * Asks the view model to unlock an icon by its img, returning null without a view model.
 */
package com.valvobex.wallpaper.icon.adapter

import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.icon.model.IconData

internal suspend fun ChangeIconAdapter.loadUnlockPreference(iconData: IconData): PreferenceHelper? {
    if (viewModel == null) return null
    return viewModel?.unlockIcon(iconData.img ?: "")
}
