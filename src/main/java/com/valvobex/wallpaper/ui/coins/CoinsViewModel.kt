/*
 * Drives the continuous check-in screen. Once init sets ready, TasksMapper supplies the task list,
 * and LiveData maps derive the check-in task, its title and its subtasks from it. checkIn picks
 * the subtask for the current day count and either saves its coins at once or, when the reward
 * placement is enabled, posts an event and leaves saving to CoinsAdListener2 once the ad rewards.
 * Several properties are aliases that return the same LiveData object under another name. The init
 * block comes last, so every property exists before the ad listener is registered.
 */
package com.valvobex.wallpaper.ui.coins

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ads.AdManager
import analytics.Analytics
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.source.WallpapersRepository

class CoinsViewModel(val repository: WallpapersRepository) : ViewModel() {
    private val tasksMapper = TasksMapper(this)
    private val ready = MutableLiveData(false)
    /**
     * No tasks flow until ready turns true, which the init block does.
     */
    private val allTasks = ready.switchMap(tasksMapper)
    val coinsReward = MutableLiveData(0)

    val coinsBalance = repository.observerCoinsBalance()
    val continuousCheckInTask = allTasks.map(FindType300TaskFunction()::apply)
    val continuousCheckInTaskTitle = continuousCheckInTask.map(TaskTitleFunction()::apply)
    val continuousCheckInSubTasks = continuousCheckInTask.map(TaskSubTasksFunction()::apply)
    val tasks get() = continuousCheckInSubTasks
    val balanceText = coinsBalance.map { it.toString() }

    val checkInSuccessEvent = MutableLiveData<ObjectHolder<Unit>>()
    val checkInSuccess = checkInSuccessEvent

    val rewardAvailable = MutableLiveData<Boolean>()
    val rewardAvailability = rewardAvailable

    val lastCheckInTime = repository.observeLastContinuousCheckInTime()
    val continuousCheckedIn = lastCheckInTime.map(IsTodayMapper()::apply)
    val checkInDays = repository.observeContinuousCheckInDays()
    val checked get() = continuousCheckedIn
    val coins get() = checkInDays
    val notCheckedInToday = MutableLiveData<ObjectHolder<Unit>>()
    val rewardCoins get() = coinsReward

    fun checkIn(context: Context) {
        if (!NetworkUtils.isNetworkAvailable(context.applicationContext)) {
            noNetworkEvent.value = ObjectHolder(Unit)
            return
        }
        // The day count is used as an index: with 2 days checked in, the third subtask is chosen.
        // A count at or past the list's end yields null, and the method then does nothing, not
        // even logging.
        val days = checkInDays.value ?: 0
        val task =
            continuousCheckInTask.value?.subTasks?.getOrNull(days)
        if (task != null) {
            coinsReward.value = task.value
            // rewardFromAdConfig is read once at construction, so a later change to the
            // placement's enabled state does not affect this choice.
            if (rewardFromAdConfig) {
                rewardClaimedEvent.value = ObjectHolder(Unit)
            } else {
                // Coins are saved before the check-in is recorded, the same order CoinsAdListener2
                // uses after an ad reward.
                repository.saveCoins(coinsReward.value ?: 0)
                repository.continuousCheckIn()
                checkInReward.value = ObjectHolder(checkInDays.value ?: 0)
            }
            Analytics.logCoinsEvent(
                "continuous_dialog",
                task.type,
                coinsBalance.value ?: 0,
                null
            )
        }
    }

    fun refreshContinuousCheckInStatus() {
        viewModelScope.launch {
            // Both refreshes run in order in one coroutine, which viewModelScope cancels when the
            // model is cleared.
            repository.refreshContinuousCheckInStatus()
            repository.refreshCoinAcquisitionTasks()
        }
    }

    fun refreshRewardState() {
        rewardAvailable.value = AdManager.isRewardReady("continuous_coins_reward")
    }

    val noNetworkEvent = MutableLiveData<ObjectHolder<Unit>>()

    val rewardFromAdConfig = AdManager.isRewardEnabled("continuous_coins_reward")

    val rewardClaimedEvent = MutableLiveData<ObjectHolder<Unit>>()
    val rewardClaimed = rewardClaimedEvent
    val rewardEvent get() = rewardClaimedEvent
    val claimable get() = rewardAvailability
    val loading get() = rewardFromAdConfig

    fun showDialog(context: Context) = checkIn(context)

    val checkInRewardEvent = MutableLiveData<ObjectHolder<Int>>()
    val checkInReward = checkInRewardEvent

    val dialogEvent = MutableLiveData<ObjectHolder<Int>>()
    val dialogShown = dialogEvent

    init {
        ready.value = true
        refreshRewardState()
        // The listener holds this model and, through kind 0, casts it back to CoinsViewModel in
        // its callbacks.
        AdManager.addListener("continuous_coins_reward", CoinsAdListener2(this, 0))
    }

    override fun onCleared() {
        // Releases the loader for this placement if one is registered; otherwise find yields null
        // and nothing happens.
        AdManager.loaders.find { it.placementId() == "continuous_coins_reward" }?.release()
    }
}
