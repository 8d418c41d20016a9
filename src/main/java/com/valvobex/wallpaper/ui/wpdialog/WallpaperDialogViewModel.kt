/*
 * Holds the daily wallpaper dialog's state as LiveData and sends one-shot requests as Event values
 * for the view to consume. setWallpaper has to run first, because the title, coin cost and
 * unlockByCoin flag all derive from the wallpaper, and unlock returns early without one. download
 * and unlock first check the network and post connectionErrorEvent if it is offline. unlock either
 * spends coins after a pause and then requests set-as navigation, or sends the user to the coins
 * center when the balance is too low.
 */
package com.valvobex.wallpaper.ui.wpdialog

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.Event
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.source.WallpapersRepository
import com.valvobex.wallpaper.misc.report.coinExtra
import com.valvobex.wallpaper.misc.report.extra
import com.valvobex.wallpaper.misc.report.reportWallpaperDetailCoinUnlockClick
import com.valvobex.wallpaper.misc.report.reportWallpaperDetailPageSetAsClick
import com.valvobex.wallpaper.misc.report.reportWallpaperUnlock
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WallpaperDialogViewModel(private val wallpapersRepository: WallpapersRepository) :
    ViewModel() {
    private val _wallpaper = MutableLiveData<Wallpaper>()
    val wallpaper: LiveData<Wallpaper> = _wallpaper
    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title
    /**
     * The map emits nothing until a wallpaper has been set. It recomputes on every new value of
     * wallpaper.
     */
    private val _coinValue: LiveData<Int> = wallpaper.map { it.lock.coinCount }
    val coinValue: LiveData<Int> = _coinValue
    private val _unlockByCoin: LiveData<Boolean> = wallpaper.map { it.unlockByCoin }
    val unlockByCoin: LiveData<Boolean> = _unlockByCoin

    private val _navigateToSetasEvent = MutableLiveData<Event<Unit>>()
    val navigateToSetasEvent: LiveData<Event<Unit>> = _navigateToSetasEvent
    /**
     * Starts as false. While true, it blocks a second unlock from starting.
     */
    private val _unlocking = MutableLiveData(false)
    val unlocking: LiveData<Boolean> = _unlocking
    private val _connectionErrorEvent = MutableLiveData<Event<Unit>>()
    val connectionErrorEvent: LiveData<Event<Unit>> = _connectionErrorEvent
    private val _navigateToCoinsCenterEvent = MutableLiveData<Event<Bundle>>()
    val navigateToCoinsCenterEvent: LiveData<Event<Bundle>> = _navigateToCoinsCenterEvent
    private val _closeEvent = MutableLiveData<Event<Unit>>()
    val closeEvent: LiveData<Event<Unit>> = _closeEvent

    fun setWallpaper(wallpaper: Wallpaper) {
        _wallpaper.value = wallpaper
        // A null section title becomes an empty string, so title never holds null.
        _title.value = wallpaper.sectionItem.title ?: ""
    }

    fun download(context: Context) {
        if (!requireNetworkConnected(context)) {
            return
        }
        // Navigation is requested even when no wallpaper is set. Only the report below is skipped
        // in that case.
        _navigateToSetasEvent.value = Event(Unit)
        _wallpaper.value?.let {
            reportWallpaperDetailPageSetAsClick(it, "daily_dialog")
        }
    }

    fun close() {
        _closeEvent.value = Event(Unit)
    }

    fun unlock(context: Context) {
        // This ignores taps that arrive during the 1000 ms pause of a running unlock.
        if (_unlocking.value == true) {
            return
        }
        if (!requireNetworkConnected(context)) {
            return
        }
        val target = _wallpaper.value ?: return
        // Uses the cached balance, and a missing value counts as 0. With no value, a wallpaper
        // costing 30 goes to the coins center, while one costing 0 still unlocks.
        val balance = wallpapersRepository.observerCoinsBalance().value ?: 0
        if (balance >= target.lock.coinCount) {
            _unlocking.value = true
            // viewModelScope cancels this if the ViewModel is cleared. invokeOnCompletion resets
            // unlocking whether the job finished or was cancelled.
            viewModelScope.launch {
                delay(1000)
                buyWallpaperWithCoin(target)
                // 2 marks the wallpaper as unlocked with coins
                target.state.updateUnlockedBy(2)
                onWallpaperUnlocked(target)
                // Setting the same object again re-emits it, so coinValue and unlockByCoin are
                // recomputed from the updated state.
                _wallpaper.value = target
                _navigateToSetasEvent.value = Event(Unit)
                reportWallpaperUnlock(
                    target,
                    "daily_dialog",
                    "coin",
                    target.lock.coinCount,
                    coinExtra(balance)
                )
            }.invokeOnCompletion {
                _unlocking.value = false
            }
        } else {
            // No coins are spent here. The bundle from extra("unlock") goes to the coins center.
            _navigateToCoinsCenterEvent.value = Event(target.extra("unlock"))
        }
        // Runs in both branches and reports the balance read before any coins were spent.
        reportWallpaperDetailCoinUnlockClick(target, "daily_dialog", balance)
    }

    private fun buyWallpaperWithCoin(wallpaper: Wallpaper) {
        wallpapersRepository.consumeCoins(wallpaper.lock.coinCount)
    }

    private fun onWallpaperUnlocked(wallpaper: Wallpaper) {
        // MainScope is not tied to the ViewModel, so saving history continues after the ViewModel
        // is cleared.
        MainScope().launch {
            wallpapersRepository.saveWallpaperHistory(wallpaper)
        }
    }

    private fun requireNetworkConnected(context: Context): Boolean {
        // Passes the application context instead of the caller's context.
        if (!NetworkUtils.isNetworkAvailable(context.applicationContext)) {
            _connectionErrorEvent.value = Event(Unit)
            return false
        }
        return true
    }
}
