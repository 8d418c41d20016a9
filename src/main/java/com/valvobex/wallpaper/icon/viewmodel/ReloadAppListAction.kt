/*
 * Asks the view model to fetch the app list again.
 */
package com.valvobex.wallpaper.icon.viewmodel

class ReloadAppListAction(private val viewModel: AppListViewModel) {
    suspend operator fun invoke() {
        viewModel.fetchAppList()
    }
}
