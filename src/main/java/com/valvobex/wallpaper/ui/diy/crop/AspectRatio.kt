/*
 * Holds a named crop aspect ratio as X and Y parts; the shared list offers six presets, two of
 * which have both parts zero.
 */
package com.valvobex.wallpaper.ui.diy.crop

data class AspectRatio(val aspectRatioTitle: String?, val aspectRatioX: Int, val aspectRatioY: Int) {
    companion object {
        val aspectRatios: ArrayList<AspectRatio> = arrayListOf(
            AspectRatio("Origin", 0, 0),
            AspectRatio("Free", 0, 0),
            AspectRatio("equality", 1, 1),
            AspectRatio("threetotwo", 2, 3),
            AspectRatio("twotothree", 3, 4),
            AspectRatio("sixteentonine", 9, 16),
        )
    }
}
