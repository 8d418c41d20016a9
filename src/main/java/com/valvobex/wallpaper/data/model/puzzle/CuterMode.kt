/*
 * Limits mode ints to horizontal or vertical; isHorizontal treats any value other than 0 as not
 * horizontal.
 */
package com.valvobex.wallpaper.data.model.puzzle

import androidx.annotation.IntDef

@IntDef(CuterMode.HORIZONTAL, CuterMode.VERTICAL)
@Retention(AnnotationRetention.SOURCE)
annotation class CuterMode {
    companion object {

        const val HORIZONTAL = 0
        const val VERTICAL = 1

        fun isHorizontal(@CuterMode mode: Int) = mode == HORIZONTAL
    }
}
