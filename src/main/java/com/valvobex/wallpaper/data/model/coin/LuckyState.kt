/*
 * Source-only annotation holding three integer lucky states, numbered 0 to 2.
 */
package com.valvobex.wallpaper.data.model.coin

@Retention(AnnotationRetention.SOURCE)
annotation class LuckyState {
    companion object {
        const val LUCKY_STATE_UN_RIGHT = 0
        const val LUCKY_STATE_RIGHT = 1
        const val LUCKY_STATE_BREVITY_RIGHT = 2
    }
}
