/*
 * Lists the allowed page name strings as a source-only annotation and maps each one to a source
 * label.
 */
package com.valvobex.wallpaper.data.source

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(
    WallpaperPage.HOME,
    WallpaperPage.VIDEO,
    WallpaperPage.THEME,
    WallpaperPage.PARALLAX,
    WallpaperPage.GRAVITY,
    WallpaperPage.MORE
)
annotation class WallpaperPage {
    companion object {
        const val HOME = "home"
        const val VIDEO = "live"
        const val THEME = "theme"
        const val PARALLAX = "4d"
        const val GRAVITY = "gravity"
        const val MORE = "more"

        /**
         * The label can differ from the constant: VIDEO "live" becomes "video" and PARALLAX "4d"
         * becomes "parallax". MORE and any unknown string give "unsupported".
         */
        fun toSource(page: String): String {
            return when (page) {
                HOME -> "home"
                VIDEO -> "video"
                THEME -> "theme"
                PARALLAX -> "parallax"
                GRAVITY -> "gravity"
                else -> "unsupported"
            }
        }
    }
}
