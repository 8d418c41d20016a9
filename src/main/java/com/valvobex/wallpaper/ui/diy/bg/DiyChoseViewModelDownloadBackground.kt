package com.valvobex.wallpaper.ui.diy.bg

import android.content.Context
import androidx.transition.g0_2
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the image through Glide as a file, blocking an IO worker on get(), and copies it to
 * output. Any exception is printed and yields false. copyTo does not overwrite, so an existing
 * output also yields false.
 */
internal suspend fun downloadBackground(context: Context, imgUri: String, output: File): Boolean {
    return withContext(Dispatchers.IO) {
        try {
            Glide.with(context)
                .asFile()
                .skipMemoryCache(true)
                .load(g0_2.B(imgUri))
                .submit()
                .get()
                .copyTo(output)
            return@withContext true
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext false
        }
    }
}
