/*
 * Keeps the wallpaper shown on the detail screen and decides how it gets unlocked: through the
 * remove-ads purchase, because it is already unlocked, or by coins, puzzle or rewarded ads. Each
 * decision is published as a one-shot ObjectHolder event in LiveData for the activity to observe.
 * unlockWallpaper is the entry point. The coin path runs through showCoinsPrompt, and a confirmed
 * checkout comes back through unlockWithCoins, which spends the coins, marks the state, saves the
 * wallpaper and emits an event. Every check reads the current value of _wallpaperUpdate and treats
 * a missing wallpaper as not unlockable by that route.
 */
package com.valvobex.wallpaper.ui.detail

import analytics.Analytics
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.Lock
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.args.CoinsCheckoutArgs
import com.valvobex.wallpaper.data.model.args.CoinsNotEnoughArgs
import com.valvobex.wallpaper.data.source.WallpapersRepository
import com.valvobex.wallpaper.misc.ad.AdHelper
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import com.valvobex.wallpaper.misc.config.RemoteConfig
import com.valvobex.wallpaper.misc.report.coinExtra
import com.valvobex.wallpaper.misc.report.extra

class WallpaperDetailViewModel(
    application: Application,
    val repository: WallpapersRepository
) : AndroidViewModel(application) {
    /**
     * Set by unlockWithCoins and by the final rewarded ad, cleared in onCleared, and passed back
     * to the caller as refresh_data.
     */
    var unlockInProgress: Boolean = false
    var source = "w_detail"
    @Volatile
    var coinCheckPending: Boolean = false
    /**
     * Once true, requestAdDisplay emits nothing more; no shown code resets it.
     */
    var adRequested: Boolean = false
    /**
     * The value may be null before the repository emits, and readers treat that as 0 coins.
     */
    val coinsBalance = repository.observerCoinsBalance()
    private val _unlockEvent = MutableLiveData<ObjectHolder<Boolean>>()
    val unlockEvents: LiveData<ObjectHolder<Boolean>> = _unlockEvent
    internal val _unlockedEvent = MutableLiveData<ObjectHolder<Unit>>()
    val unlockedEvents: LiveData<ObjectHolder<Unit>> = _unlockedEvent
    private val _wallpaperUpdate = MutableLiveData<Wallpaper>()
    val wallpaperUpdated: LiveData<Wallpaper> = _wallpaperUpdate
    /**
     * This is the same MutableLiveData as wallpaperUpdated, so a write through it reaches every
     * observer of wallpaperUpdated.
     */
    val wallpaperData: MutableLiveData<Wallpaper> get() = _wallpaperUpdate
    private val _puzzleReset = MutableLiveData<ObjectHolder<Boolean>>()
    val puzzleResetView: LiveData<ObjectHolder<Boolean>> = _puzzleReset
    /**
     * Read once when the view model is built, so remote changes made later do not affect this
     * instance.
     */
    val showUnlockSuccess = RemoteConfig.getString("unlock_success_page") == "1"
    private val _adRequest = MutableLiveData<ObjectHolder<Unit>>()
    val adRequestView: LiveData<ObjectHolder<Unit>> = _adRequest
    /**
     * The lazy value is always false, so this condition never blocks requestAdDisplay.
     */
    val isShowDownloadAbClose by lazy { false }
    private val _puzzleEvent = MutableLiveData<ObjectHolder<Boolean>>()
    val puzzleEvents: LiveData<ObjectHolder<Boolean>> = _puzzleEvent
    private val _coinsNotEnoughEvent = MutableLiveData<ObjectHolder<CoinsNotEnoughArgs>>()
    val coinsNotEnoughEvents: LiveData<ObjectHolder<CoinsNotEnoughArgs>> = _coinsNotEnoughEvent
    private val _coinsCheckoutEvent = MutableLiveData<ObjectHolder<CoinsCheckoutArgs>>()

    val coinsCheckoutEvents: LiveData<ObjectHolder<CoinsCheckoutArgs>> = _coinsCheckoutEvent
    private val _coinsBundleEvent = MutableLiveData<ObjectHolder<Bundle?>>()
    val coinsBundleEvents: LiveData<ObjectHolder<Bundle?>> = _coinsBundleEvent
    /**
     * Set true when a coin dialog event is emitted and set back to false by DetailResultListener.
     */
    val coinsDialogState = MutableLiveData<Boolean>()
    val coinsDialogStates: LiveData<Boolean> = coinsDialogState

    fun hasMysteryAndUnlock() = wallpaperUpdated.value?.hasMysteryAndUnlock ?: false

    fun isUnlockableByCoinWithPuzzle() =
        wallpaperUpdated.value?.run {
            val puzzle = lock.puzzle
            // A null puzzle yields false through the safe call compared with true.
            unlockByCoin && puzzle?.isVerifyOk() == true
        } ?: false

    fun isUnlockableByCoinOnly() =
        wallpaperUpdated.value?.run {
            val puzzle = lock.puzzle
            unlockByCoin && puzzle == null
        } ?: false

    fun isUnlockableByPuzzle() =
        wallpaperUpdated.value?.run {
            val puzzle = lock.puzzle
            puzzle != null && unlockByPuzzle && puzzle.isVerifyOk()
        } ?: false

    /**
     * A purchase always yields false. With no purchase and no wallpaper loaded, the result is
     * true.
     */
    fun needsUnlock() = !SubscribeManager.isRemoveAdsPurchased() &&
            (wallpaperUpdated.value?.run { !unlocked && (unlockByCoin || hasMysteryAndUnlock || unlockByPuzzle || lock.type == Lock.LOCK_VIDEO) }
                ?: true)

    override fun onCleared() {
        AdHelper.onWallpaperDetailActivityDestroyed()
        unlockInProgress = false
    }

    /**
     * The first matching branch wins, so an unlocked or purchased wallpaper emits the unlock event
     * even if it is coin-locked. If no branch matches, nothing is emitted.
     */
    fun unlockWallpaper(context: Context, fromWallpaper: Boolean) {
        if (!isNetworkAvailable(context)) {
            return
        }
        wallpaperUpdated.value?.run {
            if (SubscribeManager.isRemoveAdsPurchased() || unlocked) {
                _unlockEvent.value = ObjectHolder(fromWallpaper)
            } else if (unlockByCoin) {
                showCoinsPrompt(context, fromWallpaper)
            } else if (unlockByPuzzle) {
                if (isNetworkAvailable(context.applicationContext)) {
                    _puzzleEvent.value = ObjectHolder(fromWallpaper)
                }
            } else if (canUnlockByAd()) {
                _adUnlockEvent.value = ObjectHolder(fromWallpaper)
            }
        }
    }

    /** An ad-locked wallpaper opens once lock.adCount rewarded ads have been watched. */
    fun canUnlockByAd() = wallpaperUpdated.value?.run { lock.type == Lock.LOCK_VIDEO && !unlocked } ?: false

    private val _adUnlockEvent = MutableLiveData<ObjectHolder<Boolean>>()
    val adUnlockEvents: LiveData<ObjectHolder<Boolean>> = _adUnlockEvent

    /** One rewarded ad was watched: counts it, and unlocks when it was the last one needed. */
    fun onUnlockAdRewarded() {
        // With no wallpaper loaded, the ad is not counted at all.
        val wallpaper = wallpaperUpdated.value ?: return
        // The count goes up before unlocked is read, so the ad just watched counts toward the
        // unlock.
        wallpaper.state.watchedAdCount += 1
        if (wallpaper.unlocked) {
            unlockInProgress = true
            wallpaper.state.updateUnlockedBy(Lock.LOCK_VIDEO)
        }
        // The wallpaper is saved after every reward, not only the last one, so partial ad progress
        // is kept.
        onWallpaperUnlocked(wallpaper)
        // Setting the same object again still notifies observers, so they see the new count.
        _wallpaperUpdate.value = wallpaper
        if (wallpaper.unlocked) {
            _unlockedEvent.value = ObjectHolder(Unit)
        }
    }

    fun onWallpaperUnlocked(wallpaper: Wallpaper) {
        // The save runs on Analytics.mainScope and is not awaited, so this method returns before
        // the repository write finishes.
        Analytics.launch(Analytics.mainScope()) {
            repository.updateWallpaper(wallpaper)
        }
    }

    fun isNetworkAvailable(context: Context): Boolean {
        return if (!NetworkUtils.isNetworkConnected(context.applicationContext)) {
            // The toast uses the application context, so it does not depend on the calling
            // activity.
            Toast.makeText(getApplication<Application>(), R.string.network_error, Toast.LENGTH_SHORT).show()
            false
        } else {
            true
        }
    }

    fun requestAdDisplay() {
        // The request is emitted only if none has been made yet and the device is connected.
        if (!adRequested && !isShowDownloadAbClose && NetworkUtils.isNetworkConnected(NetworkUtils.getAppContext())) {
            _adRequest.value = ObjectHolder(Unit)
            adRequested = true
        }
    }

    fun unlockWithCoins() {
        // The balance is not checked here. The checkout event that leads to this call comes only
        // from showCoinsPrompt, when the balance covers lock.coinCount.
        unlockInProgress =
            true
        wallpaperUpdated.value?.run {
            repository.consumeCoins(lock.coinCount)
            state.updateUnlockedBy(2)
            onWallpaperUnlocked(this)
            // The wallpaper is republished before the events below, so their observers read the
            // unlocked state.
            _wallpaperUpdate.value = this
            // When the remote success page is on, it opens (UnlockCompleteNavigator); otherwise the
            // plain unlocked event fires.
            if (showUnlockSuccess) {
                _puzzleReset.value = ObjectHolder(false)
            } else {
                _unlockedEvent.value = ObjectHolder(Unit)
            }
            Analytics.logUnlock(
                this,
                this@WallpaperDetailViewModel.source,
                "coin",
                lock.coinCount,
                coinExtra(coinsBalance.value ?: 0, 6, null)
            )
        }
    }

    fun showCoinsPrompt(context: Context, fromWallpaper: Boolean) {
        if (!isNetworkAvailable(context.applicationContext)) {
            return
        }
        wallpaperUpdated.value?.run {
            // Example: a balance of 30 with a price of 50 is not enough. From the wallpaper, this
            // opens the not-enough dialog with a shortfall of 20 and sets the dialog state true;
            // from the button, it only emits the bundle event. A balance of 50 opens checkout.
            val balance = coinsBalance.value ?: 0
            val required = lock.coinCount
            if (balance >= required) {
                coinsDialogState.value = true
                _coinsCheckoutEvent.value = ObjectHolder(
                    CoinsCheckoutArgs(
                        balance,
                        lock.coinCount,
                        this,
                        coinExtra(balance, 2, this.extra(this@WallpaperDetailViewModel.source))
                    )
                )
            } else {
                val b =
                    this.extra(this@WallpaperDetailViewModel.source)
                if (fromWallpaper) {
                    coinsDialogState.value = true
                    _coinsNotEnoughEvent.value = ObjectHolder(
                        CoinsNotEnoughArgs(
                            this@WallpaperDetailViewModel.source,
                            balance,
                            lock.coinCount - balance,
                            coinExtra(balance, 2, b),
                            this
                        )
                    )
                } else {
                    _coinsBundleEvent.value = ObjectHolder(b)
                }
            }
            // The click report is sent on every path, including when the checkout dialog opens.
            val from =
                if (fromWallpaper) "wallpaper" else "button"
            val report = coinExtra(balance, 2, this.extra(this@WallpaperDetailViewModel.source))
            report.putString("cnt", lock.coinCount.toString())
            report.putString("reason", from)
            AnalyticsLogger.report(report, "w_detail", "coin_unlock_click")
        }
    }
}
