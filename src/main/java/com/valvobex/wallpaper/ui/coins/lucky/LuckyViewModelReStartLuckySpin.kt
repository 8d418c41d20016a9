/*
 * Resets the current spin to a fresh round. Every entry state goes back to 0, and the lottery
 * history and countdown start are cleared. The counters are copied from config, and the new
 * LuckyResult replaces the timer value, which must already be set.
 */
package com.valvobex.wallpaper.ui.coins.lucky

import androidx.lifecycle.viewModelScope
import com.valvobex.wallpaper.data.model.coin.LuckyResult
import kotlinx.coroutines.launch

fun LuckyViewModel.reStartLuckySpin() {
    viewModelScope.launch {
        if (isConfigLoaded) return@launch
        val currentTimer = mutableTimer.value ?: return@launch
        val serverTimeResult = repository.getServerTime()
        isConfigLoaded = true
        val resetLuckyList = currentTimer.luckyList
        // Entries are changed in place, so the list held by the previous timer value changes too.
        resetLuckyList?.forEach {
            it.state = 0
        }
        val result = LuckyResult().apply {
            isResetLucky = true
            configState = 0
            luckyList = resetLuckyList
            serverTime = updateServerTime(serverTimeResult)
            startCountDownTime = 0L
            alreadyLotteryList = mutableListOf()
            luckNumber = config.luckNumber
            exemptAdNumber = config.exemptAdNumber
            exemptAdTime = config.exemptAdTime
        }
        mutableTimer.setValue(result)
        isConfigLoaded = false
    }
}
