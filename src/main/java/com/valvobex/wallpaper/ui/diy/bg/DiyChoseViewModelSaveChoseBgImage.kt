package com.valvobex.wallpaper.ui.diy.bg

import android.content.Context
import android.net.Uri
import com.valvobex.wallpaper.data.model.diy.ImageItem
import com.valvobex.wallpaper.ui.diy.background.DiyChoseViewModel
import com.valvobex.wallpaper.ui.diy.resource.getFilesSubDir
import java.io.File
import androidx.transition.fileNameFrom

/**
 * Resolves a local URI for item's image and passes it to block. An empty URL gives null. Otherwise
 * the file in diy/temp named from the URL is reused if it already exists, or else filled by
 * downloadBackground. block receives that URI on success and null on a failed download or an
 * exception.
 */
internal suspend fun DiyChoseViewModel.saveChoseBgImage(
    context: Context,
    item: ImageItem,
    block: (imgUri: Uri?) -> Unit,
) {
    val url = item.imgUrl
    if (url.isEmpty()) {
        block(null)
        return
    }
    try {
        val fileName = url.fileNameFrom()
        val file = getFilesSubDir("diy/temp")
        val outPut = File(file, fileName)
        val outUri = Uri.fromFile(outPut)
        if (outPut.exists()) {
            block(outUri)
            return
        }
        val isSuccess = downloadBackground(context, url, outPut)
        if (isSuccess) {
            block(outUri)
        } else {
            block(null)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        block(null)
    }
}
