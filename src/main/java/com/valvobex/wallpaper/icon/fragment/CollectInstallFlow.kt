/*
 * Feeds each value of the install flow to a ThemeIconCollector in mode 0, suspending while it
 * collects.
 */
package com.valvobex.wallpaper.icon.fragment

internal suspend fun ThemeIconFragment.collectInstallFlow() {
    viewModel.installFlow.collect(ThemeIconCollector(this, 0))
}
