/*
 * Source-only annotation marking an Int as spin state 0 or countdown state 1.
 */
package com.valvobex.wallpaper.data.model.coin

/**
 * 描述 : 抽取状态
 */
@Retention(AnnotationRetention.SOURCE)
annotation class LuckyConfigState {
    companion object {
//        抽取状态
        const val CONFIG_SPIN = 0
//        倒计时状态
        const val CONFIG_COUNT_DOWN = 1
    }
}
