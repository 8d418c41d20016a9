/*
 * Requests an icon unlock from the view model by img, yielding null when absent.
 */
package com.valvobex.wallpaper.icon.adapter

import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.icon.model.IconData

internal suspend fun ChangeIconAdapter.unlockAllByCoinsPreference(
    iconData: IconData
): PreferenceHelper? {
    if (viewModel == null) return null
    // Uses the same unlockIcon call and arguments as loadUnlockPreference.
    return viewModel?.unlockIcon(iconData.img ?: "")
}
