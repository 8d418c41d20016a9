/*
 * Drives a seven-day check-in dialog: it turns the repository's coin-task stream into per-day
 * titles and coin values, tracks whether today is already checked in, and pays out one day's coins
 * either directly or after a rewarded ad. continuousCheckIn stores the chosen day's value in
 * continuousCheckInValue before any payout, and onCheckedIn later reads that stored value, so that
 * order must hold. The ad listener registered in init pays out when a reward is earned and, when
 * the ad closes, either asks the view to load another ad or starts the check-in animation. Actions
 * for the view are sent as one-shot Event wrappers.
 */
package com.valvobex.wallpaper.ui.coins

import android.content.Context
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.Event
import com.valvobex.wallpaper.data.model.Result
import com.valvobex.wallpaper.data.model.coin.Task
import com.valvobex.wallpaper.data.source.WallpapersRepository
import com.valvobex.wallpaper.misc.ad.AdPlacement2 as ContinuousCheckInRewardedAd
import com.valvobex.wallpaper.misc.ad.RewardAdListener
import com.valvobex.wallpaper.misc.report.reportCoinTaskClick
import kotlinx.coroutines.launch

class ContinuousCheckInViewModel(private val wallpapersRepository: WallpapersRepository) :
    ViewModel() {

    private val _forceUpdate = MutableLiveData(false)

    /**
     * When the flag is true, a refresh is launched and the observed list is returned at once
     * without waiting for it; init sets the flag to true once.
     */
    private val tasks: LiveData<List<Task>> = _forceUpdate.switchMap { forceUpdate ->
        if (forceUpdate) {
            viewModelScope.launch {
                wallpapersRepository.refreshTaskList()
            }
        }
        // distinctUntilChanged drops repeated equal results, so the per-day maps below are not
        // recomputed for the same data.
        wallpapersRepository.observeCoinAcquisitionTasks().distinctUntilChanged()
            .switchMap { result ->
                MutableLiveData<List<Task>>().apply {
                    // Any non-Success result becomes an empty list, so the check-in task reads as
                    // absent rather than keeping the last list.
                    value = if (result is Result.Success) {
                        result.data
                    } else {
                        emptyList()
                    }
                }
            }
    }

    val coinBalance = wallpapersRepository.observerCoinsBalance()

    // Type 300 marks the continuous check-in task
    private val continuousCheckInTask = tasks.map { tasks ->
        tasks.firstOrNull { task -> task.type == 300 }
    }

    /** The seven days of the check-in, as the dialog's list shows them. */
    val continuousCheckInSubTasks = continuousCheckInTask.map { it?.subTasks.orEmpty() }

    val continuousCheckInTaskTitle =
        continuousCheckInTask.map { it?.title ?: "" }

    /**
     * Each day pair reads one index of subTasks, falling back to "" and 0; for example, a task
     * with five subtasks leaves day 6 and day 7 blank with value 0.
     */
    val day1CheckInTitle = continuousCheckInTask.map { it?.subTasks?.getOrNull(0)?.title ?: "" }
    val day1CheckInValue = continuousCheckInTask.map { it?.subTasks?.getOrNull(0)?.value ?: 0 }
    val day2CheckInTitle = continuousCheckInTask.map { it?.subTasks?.getOrNull(1)?.title ?: "" }
    val day2CheckInValue = continuousCheckInTask.map { it?.subTasks?.getOrNull(1)?.value ?: 0 }
    val day3CheckInTitle = continuousCheckInTask.map { it?.subTasks?.getOrNull(2)?.title ?: "" }
    val day3CheckInValue = continuousCheckInTask.map { it?.subTasks?.getOrNull(2)?.value ?: 0 }
    val day4CheckInTitle = continuousCheckInTask.map { it?.subTasks?.getOrNull(3)?.title ?: "" }
    val day4CheckInValue = continuousCheckInTask.map { it?.subTasks?.getOrNull(3)?.value ?: 0 }
    val day5CheckInTitle = continuousCheckInTask.map { it?.subTasks?.getOrNull(4)?.title ?: "" }
    val day5CheckInValue = continuousCheckInTask.map { it?.subTasks?.getOrNull(4)?.value ?: 0 }
    val day6CheckInTitle = continuousCheckInTask.map { it?.subTasks?.getOrNull(5)?.title ?: "" }
    val day6CheckInValue = continuousCheckInTask.map { it?.subTasks?.getOrNull(5)?.value ?: 0 }
    val day7CheckInTitle = continuousCheckInTask.map { it?.subTasks?.getOrNull(6)?.title ?: "" }
    val day7CheckInValue = continuousCheckInTask.map { it?.subTasks?.getOrNull(6)?.value ?: 0 }

    private val _fillContinuousCheckInRewardedAdEvent = MutableLiveData<Event<Unit>>()
    val fillContinuousCheckInRewardedAdEvent: LiveData<Event<Unit>>
        get() = _fillContinuousCheckInRewardedAdEvent

    private val _hasContinuousCheckInAdCache = MutableLiveData<Boolean>()
    val hasContinuousCheckInAdCache: LiveData<Boolean> = _hasContinuousCheckInAdCache

    private val continuousLastCheckInTime =
        wallpapersRepository.observeLastContinuousCheckInTime()

    /**
     * A null last check-in time becomes 0L, which isToday reports as false, so a user who has
     * never checked in is shown as not checked in.
     */
    val continuousCheckedIn =
        continuousLastCheckInTime.map { DateUtils.isToday(it ?: 0L) }

    val continuousCheckInDays =
        wallpapersRepository.observeContinuousCheckInDays()

    private val _continuousCheckInValue = MutableLiveData(0)
    val continuousCheckInValue: LiveData<Int> = _continuousCheckInValue

    val hasContinuousCheckInRewardAdOid = ContinuousCheckInRewardedAd.hasOid()

    private val continuousCheckInAdListener = object : RewardAdListener() {

        override fun onRewardEarned(oid: String) {
            super.onRewardEarned(oid)
            onCheckedIn()
        }

        override fun onAdLoaded(oid: String) {
            updateContinuousCheckInAdCacheStatus()
        }

        override fun onAdShowed(oid: String) {
            super.onAdShowed(oid)
            updateContinuousCheckInAdCacheStatus()
        }

        override fun onAdClosed(oid: String) {
            super.onAdClosed(oid)
            // If the ad closed before a reward was earned, the view is asked to load a new ad so
            // the user can try again; otherwise the coins were already paid in onRewardEarned and
            // only the animation remains.
            if (!rewardEarned) {
                _fillContinuousCheckInRewardedAdEvent.value = Event(Unit)
            } else {
                startCheckedInAnimator()
            }
        }
    }

    private val _showAdEvent = MutableLiveData<Event<Unit>>()
    val showAdEvent: LiveData<Event<Unit>>
        get() = _showAdEvent

    private val _startCheckedInAnimatorEvent = MutableLiveData<Event<Int>>()
    val startCheckedInAnimatorEvent: LiveData<Event<Int>>
        get() = _startCheckedInAnimatorEvent

    private val _connectionErrorEvent = MutableLiveData<Event<Unit>>()
    val connectionErrorEvent: LiveData<Event<Unit>>
        get() = _connectionErrorEvent

    private val _closeEvent = MutableLiveData<Event<Unit>>()
    val closeEvent: LiveData<Event<Unit>>
        get() = _closeEvent

    init {
        _forceUpdate.value = true
        updateContinuousCheckInAdCacheStatus()
        ContinuousCheckInRewardedAd.addAdListener(continuousCheckInAdListener)
    }

    fun close() {
        _closeEvent.value = Event(Unit)
    }

    fun continuousCheckIn(context: Context) {
        if (!NetworkUtils.isNetworkAvailable(context.applicationContext)) {
            _connectionErrorEvent.value = Event(Unit)
            return
        }

        // The count of days already checked in selects the next subtask, e.g. 2 done days gives
        // index 2, the third day; with no task or an index past the list, the call returns without
        // any event or report.
        val index = continuousCheckInDays.value ?: 0
        val subTask = continuousCheckInTask.value?.subTasks?.getOrNull(index) ?: return
        // Stored before branching because onCheckedIn, which may run later from the ad listener,
        // reads the amount from here.
        _continuousCheckInValue.value = subTask.value
        // When the ad placement has an id, payout waits for the ad's reward callback; otherwise
        // coins are saved and the animation starts right away.
        if (hasContinuousCheckInRewardAdOid) {
            _showAdEvent.value = Event(Unit)
        } else {
            onCheckedIn()
            startCheckedInAnimator()
        }
        reportCoinTaskClick(
            "continuous_dialog",
            subTask.type,
            coinBalance.value ?: 0,
            null
        )
    }

    /**
     * Credits whatever value continuousCheckIn last stored, 0 if it never ran, then records the
     * check-in in the repository.
     */
    fun onCheckedIn() {
        val value = continuousCheckInValue.value ?: 0
        wallpapersRepository.saveCoins(value)
        wallpapersRepository.continuousCheckIn()
    }

    override fun onCleared() {
        ContinuousCheckInRewardedAd.removeAdListeners()
    }

    fun refreshContinuousCheckInStatus() {
        viewModelScope.launch {
            wallpapersRepository.refreshContinuousCheckInStatus()
        }
        // Reads the time currently held, which the refresh just launched may not have updated yet;
        // if it is not today, the view is asked to load an ad for the coming check-in.
        val value = continuousLastCheckInTime.value ?: 0L
        if (!DateUtils.isToday(value)) {
            _fillContinuousCheckInRewardedAdEvent.value = Event(Unit)
        }
        updateContinuousCheckInAdCacheStatus()
    }

    fun startCheckedInAnimator() {
        // The animation receives the current checked-in day count, 0 when nothing has been
        // observed yet.
        val checkedInDays = continuousCheckInDays.value ?: 0
        _startCheckedInAnimatorEvent.value = Event(checkedInDays)
    }

    /**
     * Mirrors the ad placement's cache state; called from init, on ad load and show, and on status
     * refresh.
     */
    fun updateContinuousCheckInAdCacheStatus() {
        _hasContinuousCheckInAdCache.value = ContinuousCheckInRewardedAd.hasCache()
    }
}
