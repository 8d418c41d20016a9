/*
 * Keeps apps whose name contains pkg ignoring case, so "cam" keeps "Camera"; a null pkg keeps all.
 */
package com.valvobex.wallpaper.icon.viewmodel

import com.valvobex.wallpaper.icon.model.AppInfo

class SearchPkgFilter(private val pkg: String?) : Function1<AppInfo, Boolean> {
    override fun invoke(appInfo: AppInfo): Boolean {
        return pkg?.let { appInfo.appName.contains(it, true) } ?: true
    }
}
