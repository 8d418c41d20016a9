/*
 * Feeds each value of the result flow to a ThemeIconCollector in mode 2, suspending while it
 * collects.
 */
package com.valvobex.wallpaper.icon.fragment

internal suspend fun ThemeIconFragment.collectResultFlow() {
    viewModel.resultFlow.collect(ThemeIconCollector(this, 2))
}
