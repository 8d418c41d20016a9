/*
 * Deletes the crop directory recursively, printing instead of rethrowing any Exception, then runs
 * deleteTempFiles whether or not that deletion failed.
 */
package com.valvobex.wallpaper.ui.diy.photo

import com.valvobex.wallpaper.ui.diy.resource.deleteTempFiles
import com.valvobex.wallpaper.ui.diy.resource.getCropDir

internal suspend fun clearDiyFilesTask() {
    try {
        getCropDir().deleteRecursively()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    deleteTempFiles()
}
