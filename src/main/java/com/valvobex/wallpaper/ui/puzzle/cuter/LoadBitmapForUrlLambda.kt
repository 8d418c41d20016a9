/*
 * Downloads the image at imgUrl through Glide as a file, skipping the memory cache, then decodes
 * that file into a Bitmap. It returns null if no file comes back or any step throws.
 */
package com.valvobex.wallpaper.ui.puzzle.cuter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.transition.g0_2
import com.bumptech.glide.Glide

class LoadBitmapForUrlLambda (
    private val outer: PuzzleImageCuter,
    private val imgUrl: String
) {
    fun invoke(): Bitmap? {
        return try {
            // submit().get() blocks until the download ends, so invoke must not run on the main
            // thread.
            val file =
                Glide.with(outer.context)
                    .asFile()
                    .load(g0_2.B(imgUrl))
                    .skipMemoryCache(true)
                    .submit().get()
            val path = file?.absolutePath
                ?: return null
            val opt = BitmapFactory.Options()
            opt.inTargetDensity = 0
            BitmapFactory.decodeFile(path, opt)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
