/*
 * Turns the three loaded results into a LuckyResult for the timer LiveData. A failed task fetch,
 * or a type-400 task with no sub tasks, ends early by clearing the loading flag and posting an
 * empty ObjectHolder to the result LiveData. Otherwise the spin entries are rebuilt from the
 * server tasks, and their state is synced with the cached list when one exists. The cached
 * countdown is then kept or dropped against the server time. Every path uses postValue because
 * loadLuckyConfig runs this on Dispatchers.Default.
 */
package com.valvobex.wallpaper.ui.coins.lucky

import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.Result
import com.valvobex.wallpaper.data.model.coin.Lucky
import com.valvobex.wallpaper.data.model.coin.LuckyConfig
import com.valvobex.wallpaper.data.model.coin.LuckyResult
import com.valvobex.wallpaper.data.model.coin.Task
import com.valvobex.wallpaper.data.model.coin.syncTargetLuckyState
import com.valvobex.wallpaper.data.model.coin.toLuckyList

internal suspend fun LuckyViewModel.handleLuckyConfig(
    coinResult: com.valvobex.wallpaper.data.model.Result<List<Task>>,
    serverTimeResult: com.valvobex.wallpaper.data.model.Result<Long>,
    cacheConfig: LuckyConfig,
) {
    if (coinResult !is Result.Success) {
        mutableLuckyState.postValue(false)
        mutableResult.postValue(ObjectHolder(Unit))
        return
    }

    val serverTime = updateServerTime(serverTimeResult)

    // The lucky spin entries come from the sub tasks of the task with type 400
    var luckyList: List<Lucky>? = null
    // Only the first task with that type is used, and an empty sub task list counts the same as a
    // missing one.
    coinResult.data.firstOrNull { it.type == 400 }?.subTasks
        ?.takeIf { it.isNotEmpty() }?.let { tasks ->
            luckyList = tasks.toLuckyList()
            cacheConfig.luckyList?.let { cacheLuckyList ->
                luckyList?.syncTargetLuckyState(cacheLuckyList)
            }
        }

    if (luckyList == null) {
        mutableLuckyState.postValue(false)
        mutableResult.postValue(ObjectHolder(Unit))
        return
    }

    var isCountdownValid = false
    var startCountDownTime = cacheConfig.startCountDownTime
    var residueCountTime = -1L

    // A running countdown is only kept when it is still on the same day and time remains
    if (cacheConfig.configState == 1 && isSameDay(serverTime, startCountDownTime)) {
        residueCountTime = countDownTimer(serverTime * 1000L)
        if (residueCountTime > 0) {
            isCountdownValid = true
            // Scales countDownTimer's result by 1000, so a result of 90 becomes 90000.
            residueCountTime *= 1000
            // A kept countdown restarts from the current server time rather than the cached start.
            startCountDownTime = serverTime
        }
    }

    val result = LuckyResult().apply {
        isResetLucky = cacheConfig.isEmpty()
        // The state is 1 only when the cached countdown survived; otherwise it is 0, and
        // residueCountTime stays -1 when the countdown check was never run.
        configState = if (isCountdownValid) 1 else 0
        this.startCountDownTime = startCountDownTime
        this.residueCountTime = residueCountTime
        this.serverTime = serverTime
        alreadyLotteryList = cacheConfig.alreadyLotteryList
        this.luckyList = luckyList?.toMutableList()
        luckNumber = cacheConfig.luckNumber
        exemptAdNumber = cacheConfig.exemptAdNumber
        exemptAdTime = cacheConfig.exemptAdTime
    }
    mutableLuckyState.postValue(false)
    mutableTimer.postValue(result)
}
