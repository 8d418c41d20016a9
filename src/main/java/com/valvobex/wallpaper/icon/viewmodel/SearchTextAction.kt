/*
 * Passes the text as a String to the view model's searchPkg.
 */
package com.valvobex.wallpaper.icon.viewmodel

class SearchTextAction(private val viewModel: AppListViewModel, private val text: CharSequence) {
    suspend operator fun invoke() {
        viewModel.searchPkg(text.toString())
    }
}
