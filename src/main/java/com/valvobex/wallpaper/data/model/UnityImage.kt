/*
 * Parcelable holder of three nullable strings describing a Unity image.
 */
package com.valvobex.wallpaper.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnityImage(
    val fileName: String?,
    val funName: String?,
    val emojiIndex: String?
) : Parcelable
