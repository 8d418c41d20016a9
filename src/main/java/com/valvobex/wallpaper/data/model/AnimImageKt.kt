/*
 * Converts an AnimImage into an AnimWallpaperConfig by passing its two fields positionally.
 */
@file:JvmName("AnimImageKt")

package com.valvobex.wallpaper.data.model

import com.valvobex.animwallpaper.AnimWallpaperConfig

public fun AnimImage.toAnimWallpaperConfig(): AnimWallpaperConfig {
    return AnimWallpaperConfig(backgroundColor, wallpaperZip)
}
