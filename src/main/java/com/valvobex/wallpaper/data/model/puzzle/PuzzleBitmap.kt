/*
 * Parcelable record of one cut piece: bitmap, source rect, offsets defaulting to 0, grid row and
 * col, mode and gravities. @Parcelize generates the parcel code.
 */
package com.valvobex.wallpaper.data.model.puzzle

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PuzzleBitmap(
    val offsetX: Int = 0,
    val offsetY: Int = 0,
    val rect: Rect,
    val bitmap: Bitmap,
    val mode: Int,
    val row: Int,
    val col: Int,
    val horizontalGravity: Int,
    var verticalGravity: Int,
) : Parcelable
