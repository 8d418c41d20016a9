/*
 * Lists launchable activities with their labels and reuses the result for ten minutes. getAppList
 * returns the stored list when it is non-empty and less than 600,000 ms old. Otherwise it records
 * the time, queries the package manager on Dispatchers.Default and replaces the stored list.
 */
package com.valvobex.wallpaper.icon.manager

import android.content.Context
import android.content.Intent
import com.valvobex.wallpaper.icon.model.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppListManager(private val context: Context) {
    private var lastQueryTime: Long = 0
    private var appList: List<AppInfo> = emptyList()

    suspend fun getAppList(): List<AppInfo> {

        // An empty list never counts as cached, so a query that finds nothing is repeated on every
        // call.
        if (appList.isNotEmpty() && (System.currentTimeMillis() - lastQueryTime) < 10 * 60 * 1000) {
            return appList
        }

        // The time is recorded before the query, so the ten minutes count from when the last query
        // started.
        lastQueryTime = System.currentTimeMillis()
        return withContext(Dispatchers.Default) {
            val intent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
            }

            val result = context.packageManager.queryIntentActivities(intent, 0)
            appList = result.asSequence().map { resolveInfo ->
                val appName = resolveInfo.activityInfo.loadLabel(context.packageManager).toString()
                AppInfo(
                    appName = appName,
                    activityInfo = resolveInfo.activityInfo
                )
            }.toList()

            appList
        }
    }
}
