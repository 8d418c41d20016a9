/*
 * Feeds each value of the unlock flow to a ThemeIconCollector in mode 3, suspending while it
 * collects.
 */
package com.valvobex.wallpaper.icon.fragment

internal suspend fun ThemeIconFragment.collectUnlockFlow() {
    viewModel.unlockFlow.collect(ThemeIconCollector(this, 3))
}
