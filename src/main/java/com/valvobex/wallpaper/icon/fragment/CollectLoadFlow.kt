/*
 * Feeds each value of the load flow to a ThemeIconCollector in mode 0, suspending while it
 * collects.
 */
package com.valvobex.wallpaper.icon.fragment

internal suspend fun ThemeIconFragment.collectLoadFlow() {
    viewModel.loadFlow.collect(ThemeIconCollector(this, 0))
}
