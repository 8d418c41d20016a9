/*
 * Feeds appListFlow to an AppInfoCollector holding the progress bar; typed Nothing, it never
 * returns normally.
 */
package com.valvobex.wallpaper.icon.viewmodel

import android.widget.ProgressBar

class AppListCollectAction(private val viewModel: AppListViewModel, private val loadingIV: ProgressBar) {
    suspend operator fun invoke(): Nothing = viewModel.appListFlow.collect(AppInfoCollector(loadingIV, viewModel))
}
