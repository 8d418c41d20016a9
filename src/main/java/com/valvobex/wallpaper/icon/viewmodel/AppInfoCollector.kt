/*
 * Hides the progress bar when an app list is emitted, then replaces the owner's adapter contents
 * with that list and redraws it.
 */
package com.valvobex.wallpaper.icon.viewmodel

import android.widget.ProgressBar

import com.valvobex.wallpaper.icon.model.AppInfo

import kotlinx.coroutines.flow.FlowCollector
import com.valvobex.view.gone

class AppInfoCollector(
    val progressBar: ProgressBar,
    val owner: AppListViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value as List<AppInfo>
        with(progressBar) {
            this.gone()
            // The adapter is null once the dialog is dismissed, so a late emission only hides the
            // progress bar.
            owner.appListAdapter?.apply {
                appInfos.clear()
                appInfos.addAll(value)
                notifyDataSetChanged()
            }
        }
    }
}
