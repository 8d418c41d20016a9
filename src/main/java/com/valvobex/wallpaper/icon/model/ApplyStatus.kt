/*
 * States of the apply flow; WallpaperClickListener sets APPLYING on Android 12+.
 */
package com.valvobex.wallpaper.icon.model

enum class ApplyStatus{
    UNLOCK,
    APPLY,
    APPLYING,
    APPLIED,
    FAIL,
}
