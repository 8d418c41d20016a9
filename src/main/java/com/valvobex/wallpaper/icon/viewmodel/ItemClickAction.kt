/*
 * Emits the clicked app and its list position as a pair on searchFlow, dropping any exception emit
 * throws.
 */
package com.valvobex.wallpaper.icon.viewmodel

import com.valvobex.wallpaper.icon.model.AppInfo

class ItemClickAction(private val viewModel: AppListViewModel, private val appInfo: AppInfo, private val itemPos: Int) {
    suspend operator fun invoke() {
        try {
            viewModel.searchFlow.emit(Pair(appInfo, itemPos))
        } catch (e: Exception) {
        }
    }
}
