/*
 * Holds the lucky spin state that LuckyActivity and its helpers share: the cached config, the
 * LiveData the screen observes, and flags for the spin, the ad and the timer. It also handles
 * time. updateServerTime records when the clock was read and falls back to the device clock, while
 * isSameDay and countDownTimer accept times in either seconds or milliseconds.
 */
package com.valvobex.wallpaper.ui.coins.lucky

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.transition.countSecondsUntil
import com.google.gson.Gson
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.Result
import com.valvobex.wallpaper.data.model.coin.Lucky
import com.valvobex.wallpaper.data.model.coin.LuckyConfig
import com.valvobex.wallpaper.data.model.coin.LuckyResult
import com.valvobex.wallpaper.data.source.WallpapersRepository
import java.util.Calendar

/**
 * The lucky spin: the ten prizes of task 400, the spins of the day and the countdown after the
 * seventh, kept in filesDir/lucky_config.json (see the LuckyViewModel* extension files).
 */
class LuckyViewModel(application: Application, val repository: WallpapersRepository) :
    AndroidViewModel(application) {

    /**
     * A single Gson instance, reused by the code that reads and writes the cached config.
     */
    val gson = Gson()

    /** The spin state that is cached: spins done, countdown start, prizes and their states. */
    var config = LuckyConfig()

    /** True while the configuration loads. */
    val mutableLuckyState = MutableLiveData<Boolean>()

    /** Posted when the configuration cannot be loaded. */
    val mutableResult = MutableLiveData<ObjectHolder<Unit>>()

    /** The loaded or reset spin state. */
    val mutableTimer = MutableLiveData<LuckyResult>()
    /**
     * The screen observes this read-only view of mutableTimer.
     */
    val result: LiveData<LuckyResult> = mutableTimer

    /**
     * The repository's balance stream, which drives the screen's coin counter.
     */
    val coinsBalance = repository.observerCoinsBalance()

    /** The prize of the last spin. */
    var lucky: Lucky? = null

    /** Set after a spin, so the caller knows the balance changed. */
    var luckyStateFlag = false

    /** True while a spin waits for its rewarded ad. */
    var awaitLucky = false

    var isConfigLoaded = false

    var isTimerRunning = false

    /** When the server time was last read, in milliseconds. */
    var lastSyncMillis = 0L

    /** The server time in seconds; the device clock when the server could not be asked. */
    fun updateServerTime(result: Result<Long>): Long {
        // The time is stored even when the request failed, so lastSyncMillis marks the last
        // attempt.
        lastSyncMillis = System.currentTimeMillis()
        // A failure falls back to the device clock in seconds, so 5,000,000 ms gives 5000.
        return (result as? Result.Success)?.data ?: (lastSyncMillis / 1000)
    }

    /** The seconds left until the end of the day of [time] (seconds or milliseconds). */
    fun countDownTimer(time: Long): Long = time.countSecondsUntil()

    /** Whether two times (seconds or milliseconds) fall on the same local day. */
    fun isSameDay(first: Long, second: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = toMillis(first) }
        val b = Calendar.getInstance().apply { timeInMillis = toMillis(second) }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Values shorter than 13 characters are taken as seconds and values of 13 or more as
     * milliseconds, so 12345 becomes 12345000. Zero and negative values are short too, so they are
     * multiplied.
     */
    private fun toMillis(time: Long) = if (time.toString().length < 13) time * 1000 else time
}
