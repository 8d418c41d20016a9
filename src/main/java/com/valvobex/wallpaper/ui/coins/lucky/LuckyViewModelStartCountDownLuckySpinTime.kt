/*
 * Fetches the server time, records it as the countdown start in config, and passes
 * countDownTimer's result multiplied by 1000 to the callback.
 */
package com.valvobex.wallpaper.ui.coins.lucky

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun LuckyViewModel.startCountDownLuckySpinTime(block: (Long) -> Unit) {
    viewModelScope.launch {
        val serverTimeResult = repository.getServerTime()
        val serverTime = updateServerTime(serverTimeResult)
        val spinTime = countDownTimer(serverTime)
        config.startCountDownTime = serverTime
        block(spinTime * 1000L)
    }
}
