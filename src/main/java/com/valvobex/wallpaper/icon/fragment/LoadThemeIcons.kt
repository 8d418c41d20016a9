/*
 * Gives the adapter the test-mode flag first, then loads the fragment's icon list.
 */
package com.valvobex.wallpaper.icon.fragment

internal suspend fun ThemeIconFragment.loadThemeIcons() {
    adapter!!.notVipTestMode = notVipTestMode
    viewModel.loadData(iconList, notVipTestMode)
}
