package com.valvobex.wallpaper.ui.coins

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.Result
import com.valvobex.wallpaper.data.model.args.CoinMoreReportArgs
import com.valvobex.wallpaper.data.model.coin.Task
import com.valvobex.wallpaper.data.source.WallpapersRepository
import kotlinx.coroutines.launch
import ads.AdManager

class CoinsCenterViewModel(
    val repository: WallpapersRepository,
) : ViewModel() {
    var coinsEarned = 0
    var lastReward = 0
    var rewardAmount = 0
    var rewardCount = 0
    /**
     * Coins credited but not yet shown in the balance animation; cleared back to 0 right after
     * animating.
     */
    internal var pendingCoins = 0
    var extras: Bundle? = null
    var source: String = "unknown"
    val analyticsKey get() = source
    val analyticsParams get() = extras
    val reportExtra get() = extras
    private val mutableNavigation: MutableLiveData<ObjectHolder<Unit>> =
        MutableLiveData()
    val navigation: LiveData<ObjectHolder<Unit>> = mutableNavigation

    val coinsBalance = repository.observerCoinsBalance()
    val coinCount get() = coinsBalance
    val coins get() = coinsBalance
    /**
     * Seeded once from whatever coinsBalance holds at construction; later text changes come from
     * the balance animator.
     */
    val mutableBalanceText = MutableLiveData(coinsBalance.value.toString())
    val balanceText: LiveData<String> = mutableBalanceText

    private val coinsAnimator = ValueAnimator()
    private val balanceAnimatorListener =
        CoinsAnimatorUpdateListener(this, CoinsAnimatorUpdateListener.TYPE_COIN_BALANCE)

    val mutableDailyCheckedIn = MutableLiveData<ObjectHolder<Unit>>()
    val dailyCheckedInState: LiveData<ObjectHolder<Unit>> = mutableDailyCheckedIn
    val unlockAllEvent = mutableDailyCheckedIn
    val mutableAdCoinsState = MutableLiveData<ObjectHolder<Int>>()
    val adCoinsState: LiveData<ObjectHolder<Int>> = mutableAdCoinsState
    val mutableAdCoinsReady = MutableLiveData<Boolean>()
    val adCoinsReady: LiveData<Boolean> = mutableAdCoinsReady
    val mutableRewardDialog = MutableLiveData<ObjectHolder<Unit>>()
    val rewardDialog: LiveData<ObjectHolder<Unit>> = mutableRewardDialog
    private val mutableDailyReady = MutableLiveData<Boolean>()
    val dailyReady = mutableDailyReady
    val canCheckIn: LiveData<Boolean> get() = dailyReady

    val lastDailyCheckInTime = repository.observeLastDailyCheckInTime()
    /**
     * True when the last daily check-in falls on the current local day; a null time counts as 0
     * and so reads as not checked in.
     */
    val dailyCheckedIn = lastDailyCheckInTime.map { DateUtils.isToday(it ?: 0L) }
    val checkedIn get() = dailyCheckedIn

    var baseReward = 0
    var dailyReward = 0
    var currentTask: Task? = null
    /**
     * Read once per view model; a later switch change is not seen until a new instance is created.
     */
    val continuousEnabled = AdManager.isSwitchOn("continuous_coins_reward")
    val mutableContinuousState = MutableLiveData<ObjectHolder<Unit>>()
    val continuousState: LiveData<ObjectHolder<Unit>> = mutableContinuousState
    private val mutableContinuousReady = MutableLiveData<Boolean>()
    val continuousReady = mutableContinuousReady
    val loading: LiveData<Boolean> get() = continuousReady
    val lastContinuousCheckInTime = repository.observeLastContinuousCheckInTime()
    val continuousCheckedIn = lastContinuousCheckInTime.map { DateUtils.isToday(it ?: 0L) }
    val continuousCheckInDays = repository.observeContinuousCheckInDays()
    val mutableBalance = MutableLiveData(0)
    val balance: LiveData<Int> = mutableBalance
    val mutableDetailEnter = MutableLiveData<ObjectHolder<CoinMoreReportArgs>>()
    val detailEnter: LiveData<ObjectHolder<CoinMoreReportArgs>> = mutableDetailEnter
    val mutableRewardEvents = MutableLiveData<ObjectHolder<Unit>>()
    val rewardEvents: LiveData<ObjectHolder<Unit>> = mutableRewardEvents
    val mutableTasks = MutableLiveData<ObjectHolder<Unit>>()
    val tasks: LiveData<ObjectHolder<Unit>> = mutableTasks
    val networkErrorEvent = mutableTasks
    val items = MutableLiveData<List<CoinsCenterItem>>()
    val rewardAdTrigger = MutableLiveData<ObjectHolder<Unit>>()
    val mutableProgress = MutableLiveData<ObjectHolder<Boolean>>()
    val progress: LiveData<ObjectHolder<Boolean>> = mutableProgress
    val mutableMessages = MutableLiveData<ObjectHolder<Unit>>()
    val messages: LiveData<ObjectHolder<Unit>> = mutableMessages
    val event get() = mutableMessages
    var adSource = "unknown"

    /**
     * Readiness is computed before listeners are registered so the first LiveData values exist
     * even if no load event arrives.
     */
    init {
        val adCoinsListener = CoinsAdListener(this, CoinsAdListener.MODE_DRAW_CARD)
        val dailyListener = CoinsAdListener(this, CoinsAdListener.MODE_DAILY)
        val continuousListener = CoinsAdListener(this, CoinsAdListener.MODE_CONTINUOUS)
        val moreListener = CoinsAdListener(this, CoinsAdListener.MODE_MORE)
        coinsAnimator.addUpdateListener(balanceAnimatorListener)
        refreshAdCoinsState()
        refreshDailyState()
        refreshContinuousState()
        AdManager.addRewardListener("ad_coins_reward", adCoinsListener)
        AdManager.addRewardListener("more_ad_coins_reward", moreListener)
        AdManager.addRewardListener("daily_coins_reward", dailyListener)
        AdManager.addRewardListener("continuous_coins_reward", continuousListener)
        loadTasks()
    }

    private fun loadTasks() {
        viewModelScope.launch {
            val tasks = (repository.getCoinAcquisitionTasks() as? Result.Success)?.data
            items.value = tasks.orEmpty().filter { it.valid }.mapNotNull { task ->
                when (task.type) {
                    Task.TASK_WATCH_A_VIDEO -> WatchAdItem(task.title, task.value ?: 0).also { baseReward = it.value }
                    Task.TASK_DAILY_CHECK_IN -> DailyCheckInItem(task.title, task.value ?: 0).also { dailyReward = it.value }
                    Task.TASK_CONTINUOUS_CHECK_IN -> TaskSection(task.title, task.subTasks.orEmpty()).also { currentTask = task }
                    Task.TASK_LUCKY_CONFIG -> LuckySpinItem.instance
                    else -> null
                }
            }
            // The list is there: the screen may now load its native ad into it.
            mutableProgress.value = ObjectHolder(true)
        }
    }

    fun refreshContinuousCheckInStatus() {
        viewModelScope.launch {
            repository.refreshDailyCheckInStatus()
            repository.refreshContinuousCheckInStatus()
        }
    }

    fun refreshBalance() = repository.refreshCoinsBalance()

    /** An OK from the earn-more dialog leads to one more rewarded ad while that placement is on. */
    fun abSwitch(): Boolean = AdManager.isEnable("more_ad_coins_reward")

    /** Animates the coins credited by the ad chain that has just ended. */
    fun animateCoins() {
        if (pendingCoins > 0) {
            animateBalance(pendingCoins)
            pendingCoins = 0
        }
    }

    fun animateCoins(amount: Int) = animateBalance(amount)

    fun refreshAdCoinsState() {
        mutableAdCoinsReady.value = AdManager.isEnable("ad_coins_reward")
        // A ready "watch a video" ad is offered in its dialog (the screen shows it once).
        if (mutableAdCoinsReady.value == true) {
            mutableAdCoinsState.value = ObjectHolder(baseReward)
        }
    }

    fun refreshContinuousState() {
        mutableContinuousReady.value = AdManager.isEnable("continuous_coins_reward")
    }

    fun refreshDailyState() {
        mutableDailyReady.value = AdManager.isEnable("daily_coins_reward")
    }

    override fun onCleared() {
        coinsAnimator.cancel()
        coinsAnimator.removeUpdateListener(balanceAnimatorListener)
        // Each placement is destroyed by oid; a missing one is skipped by the safe call.
        AdManager.list.find { it.getOid() == "ad_coins_reward" }?.destroy()
        AdManager.list.find { it.getOid() == "daily_coins_reward" }?.destroy()
        AdManager.list.find { it.getOid() == "continuous_coins_reward" }?.destroy()
        AdManager.list.find { it.getOid() == "more_ad_coins_reward" }?.destroy()
    }

    /**
     * Animates the text from the balance minus amount up to the current balance, e.g. balance 500
     * and amount 100 counts 400 to 500, because the repository already holds the new total.
     */
    fun animateBalance(amount: Int) {
        val currentCoins = coinsBalance.value ?: 0
        coinsAnimator.setIntValues(currentCoins - amount, currentCoins)
        coinsAnimator.start()
    }
}
