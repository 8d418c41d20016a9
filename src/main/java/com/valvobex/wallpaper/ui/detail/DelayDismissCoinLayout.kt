package com.valvobex.wallpaper.ui.detail

import kotlinx.coroutines.delay

/**
 * Waits briefly, then hides the coins layout once the activity is attached.
 */
internal suspend fun WallpaperDetailActivity.delayDismissCoinLayout() {
    // A short pause before hiding, so the layout does not vanish at once.
    delay(200)
    runWhenAttached {
        viewModel.coinsDialogState.value = false
    }
}
