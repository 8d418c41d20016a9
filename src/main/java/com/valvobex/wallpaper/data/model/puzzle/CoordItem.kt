/*
 * Bundles one bitmap piece with its rectangle, grid row and column, mode, gravities and optional
 * pixel offset.
 */
package com.valvobex.wallpaper.data.model.puzzle

import android.graphics.Bitmap
import android.graphics.Rect

data class CoordItem(

    val offsetX:Int = 0,
    val offsetY:Int = 0,

    val tag: String,
    val rect:Rect,
    val bitmap: Bitmap,
    val mode: Int,
    val row: Int,
    val col: Int,
    val horizontalGravity: Int,
    val verticalGravity:Int
)
