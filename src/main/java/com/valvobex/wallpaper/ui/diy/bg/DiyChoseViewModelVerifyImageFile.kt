package com.valvobex.wallpaper.ui.diy.bg

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.WallpaperApplication
import com.valvobex.wallpaper.ui.diy.background.DiyChoseViewModel
import com.valvobex.wallpaper.ui.diy.getImageFormat
import com.valvobex.wallpaper.ui.diy.imageExtensions
import java.io.File
import androidx.transition.getStringFromResource

/**
 * Accepts imgPath only when it names an existing file whose getImageFormat result is in
 * imageExtensions and whose size is at most 10485760 bytes (10 × 1024 × 1024). A file of exactly
 * that size passes; one more byte fails. A missing file returns false silently. A bad format or an
 * oversize file first sets mutableUri to an ObjectHolder carrying the matching message, with the
 * size message formatted with 10.
 */
internal suspend fun DiyChoseViewModel.verifyImageFile(imgPath: String): Boolean {
    val imgFile = File(imgPath)
    if (!imgFile.exists()) {
        return false
    }
    val format = getImageFormat(imgPath)
    if (!imageExtensions.contains(format)) {
        mutableUri.setValue(ObjectHolder(this.getStringFromResource(R.string.diy_select_image_format_fail)))
        return false
    }
    // 10 MB limit
    if (imgFile.length() > 10485760L) {
        mutableUri.setValue(
            ObjectHolder(
                getApplication<WallpaperApplication>().getString(
                    R.string.diy_action_select_image_size_fail,
                    10
                )
            )
        )
        return false
    }
    return true
}
