/*
 * Feeds each value of the ad flow to a ThemeIconCollector in mode 1, suspending while it collects.
 */
package com.valvobex.wallpaper.icon.fragment

internal suspend fun ThemeIconFragment.collectAdFlow() {
    viewModel.adFlow.collect(ThemeIconCollector(this, 1))
}
