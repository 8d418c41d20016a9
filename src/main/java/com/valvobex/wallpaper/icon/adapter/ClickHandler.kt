/*
 * Passes a row click on to AppListAdapter.handleItemClick with the adapter and the position
 * captured when this listener was created.
 */
package com.valvobex.wallpaper.icon.adapter

import android.view.View
import com.valvobex.wallpaper.icon.viewmodel.AppListAdapter

/**
 * Row click of the app-list sheet: hands the bound position to the adapter.
 */
class ClickHandler(
    private val position: Int,
    @Suppress("unused") private val kind: Int,
    private val adapter: AppListAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        AppListAdapter.handleItemClick(adapter, position)
    }
}
