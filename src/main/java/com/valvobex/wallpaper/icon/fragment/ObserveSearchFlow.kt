/*
 * Clears the icon memory cache, then forwards each search keyword and type to the view model.
 */
package com.valvobex.wallpaper.icon.fragment

suspend fun ThemeIconFragment.observeSearchFlow() {
    appListVM.searchFlow.collect {
        requireContext().appIconLoader.clearMemoryCache()
        viewModel.setKeyword(it, type)
    }
}
