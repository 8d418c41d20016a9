/*
 * Pairs a Path with a float offset and a horizontal or vertical mode.
 */
package com.valvobex.wallpaper.data.model.puzzle

import android.graphics.Path

data class PathItem(val path: Path, val offsetX: Float, val offsetY: Float, @CuterMode val mode: Int)
