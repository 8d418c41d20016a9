/*
 * Holds the main screen's state and one-shot events as LiveData, fed by WallpapersRepository,
 * SubscribeManager, preferences and remote config. On creation it starts observing coin tasks and
 * local notification tasks, checks whether the continuous check-in dialog is due, and posts the
 * main-page events each time the ad-ready flow emits true. The screen calls
 * checkDialogsShowCondition to get at most one dialog event per call, refreshUserState to reload
 * data, and updateTabBar on page changes. Events are wrapped in ObjectHolder, which listeners read
 * through getIfNotConsumed.
 */
package com.valvobex.wallpaper.ui.main

import analytics.Analytics
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.MessageQueue
import android.text.format.DateUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.Result
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.coin.Task
import com.valvobex.wallpaper.data.model.notification.LocalNotificationTask
import com.valvobex.wallpaper.data.source.WallpapersRepository
import com.valvobex.wallpaper.misc.ad.AdReadyState
import com.valvobex.wallpaper.ui.privacy.PrivacyPolicyViewModel
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import com.valvobex.wallpaper.misc.config.RemoteConfig
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onEach

class MainViewModel(val repository: WallpapersRepository) : ViewModel() {
    /**
     * Maps every balance emission to its decimal string for direct display.
     */
    val coinsBalance: LiveData<String> = repository.observerCoinsBalance().map { it.toString() }
    private val themeGuideSource = MutableLiveData<Boolean>()
    val themeGuide: LiveData<Boolean>
        get() = themeGuideSource
    private val tabBarSource = MutableLiveData<Boolean>()
    val tabBar: LiveData<Boolean>
        get() = tabBarSource
    private val redDotSource = MutableLiveData<Boolean>()
    val redDot: LiveData<Boolean>
        get() = redDotSource
    private val coinsEntrySource = MutableLiveData<Boolean>()
    val coinsEntry: LiveData<Boolean>
        get() = coinsEntrySource
    private val shownGuides = HashSet<String>(1)

    val coinAcquisitionTasks: LiveData<Result<List<Task>>>

    /** The coins tasks; the red dot on the coins entry follows whether the lucky spin is valid. */
    val checkInResult: LiveData<Result<List<Task>>> get() = coinAcquisitionTasks
    var checkInTaskValid = false
    val redDotState = MutableLiveData<Boolean>()
    val redDotVisible: LiveData<Boolean> get() = redDotState

    private val wallpaperDetailSource = MutableLiveData<ObjectHolder<Unit>>()
    val wallpaperDetail: LiveData<ObjectHolder<Unit>>
        get() = wallpaperDetailSource
    private val coinsSource = MutableLiveData<ObjectHolder<Unit>>()
    val coins: LiveData<ObjectHolder<Unit>>
        get() = coinsSource
    private val checkInDialogSource = MutableLiveData<Boolean>()
    val checkInDialog: LiveData<Boolean>
        get() = checkInDialogSource

    /** The continuous check-in dialog is due. */
    val checkInSource = MutableLiveData<ObjectHolder<Unit>>()
    val continuousCheckInEvent: LiveData<ObjectHolder<Unit>> get() = checkInSource

    /** The push wallpapers waiting to be shown. */
    val taskSource = MutableLiveData<ObjectHolder<List<Wallpaper>>>()
    val pushWallpapers: LiveData<ObjectHolder<List<Wallpaper>>> get() = taskSource
    val pushWallpaperEvent = MutableLiveData<ObjectHolder<Wallpaper>>()

    val privacyPolicyEvent = MutableLiveData<ObjectHolder<Unit>>()
    val notificationPermissionEvent = MutableLiveData<ObjectHolder<Unit>>()
    val consentFormEvent = MutableLiveData<ObjectHolder<Unit>>()
    val adLayoutEvent = MutableLiveData<ObjectHolder<Unit>>()
    val showAdEvent = MutableLiveData<ObjectHolder<Unit>>()

    /** The top bar of main_fragment's binding: its clicks and which of its views show. */
    @JvmField
    val tabEvent = MutableLiveData<ObjectHolder<Int>>()

    @JvmField
    val homeEvent = MutableLiveData<ObjectHolder<Unit>>()

    @JvmField
    val topBarVisible: LiveData<Boolean> = MutableLiveData()

    @JvmField
    val actionTextVisible: LiveData<Boolean> = MutableLiveData()

    @JvmField
    val menuVisible: LiveData<Boolean> = MutableLiveData()
    val navigationEvent = MutableLiveData<ObjectHolder<Int>>()
    val actionIntent = MutableLiveData<ObjectHolder<Intent>>()

    /** The coins entry was tapped; the screen opens the coins center. */
    val getCoinsEvent = MutableLiveData<ObjectHolder<Unit>>()
    val openCoinCenterEvent: LiveData<ObjectHolder<Unit>> get() = getCoinsEvent

    /** Posted when the main thread is idle after a resume: the screen preloads its ads. */
    val preloadAdsLiveData = MutableLiveData<ObjectHolder<Unit>>()
    val idleHandlers = ArrayList<MessageQueue.IdleHandler>()

    val localNotificationTasks: LiveData<List<LocalNotificationTask>>
    val notificationTasks: LiveData<List<LocalNotificationTask>> get() = localNotificationTasks
    var lastCheckInClickTime = 0L
    var coinCenterShown = false
    var showCoinsRedDot = false
    var coinGuideDismissed = false
    var loaded = false

    init {
        // distinctUntilChanged drops an emission equal to the previous one, so observers don't
        // react to a repeated identical task result.
        coinAcquisitionTasks = repository.observeCoinAcquisitionTasks().distinctUntilChanged()
        // Any result that isn't Result.Success becomes an empty list, so observers always receive
        // a list.
        localNotificationTasks =
            repository.observeLocalNotificationTasks().distinctUntilChanged()
                .map { (it as? Result.Success)?.data ?: emptyList() }
        Analytics.launch(
            viewModelScope,
            null,
            null,
            {
                // Posts the continuous check-in event only when needShowContinuousCheckInDialog
                // agrees. The work runs in viewModelScope, so it stops when the view model is
                // cleared.
                if (needShowContinuousCheckInDialog()) {
                    checkInSource.value = ObjectHolder(Unit)
                }
            },
            3)
        shownGuides.clear()
        // Each true emission of the ad-ready flow reposts the main-page events, and false
        // emissions are ignored. The collection lives in viewModelScope.
        AdReadyState.adReadyFlow.onEach { ready -> if (ready) onMainPageVisibleToUser() }
            .launchIn(viewModelScope)
    }

    override fun onCleared() {
        shownGuides.clear()
        showCoinsRedDot = false
    }

    /**
     * Posts fresh detail and coins events on each call. With remove-ads purchased, the check-in
     * dialog flag is false and no ad layout or show-ad event is posted; otherwise the flag follows
     * needShowCoinsEntryGuide. The theme guide shows until the theme_guide preference is set.
     */
    private suspend fun onMainPageVisibleToUser() {
        wallpaperDetailSource.value = ObjectHolder(Unit)
        coinsSource.value = ObjectHolder(Unit)
        if (SubscribeManager.isRemoveAdsPurchased()) {
            checkInDialogSource.value = false
        } else {
            checkInDialogSource.value = needShowCoinsEntryGuide()
        }
        if (!SubscribeManager.isRemoveAdsPurchased()) {
            adLayoutEvent.value = ObjectHolder(Unit)
            showAdEvent.value = ObjectHolder(Unit)
        }
        themeGuideSource.value = !PreferenceHelper.getBoolean("theme_guide", false)
    }

    /** Reloads the balance, the coins tasks and the reminders; [first] also checks the dialogs. */
    fun refreshUserState(first: Boolean) {
        // The balance refresh is called directly. The task and notification refreshes run in order
        // inside one coroutine, started after it.
        repository.refreshCoinsBalance()
        viewModelScope.launch {
            repository.refreshCoinAcquisitionTasks()
            repository.refreshLocalNotificationTasks()
        }
    }

    /**
     * On the way back to the main page: push wallpapers first, then the privacy policy, the
     * notification permission and the consent form, each at most once.
     */
    fun checkDialogsShowCondition(applicationContext: Context) {
        // A single push wallpaper takes priority and ends the check, so the other dialogs wait for
        // a later call.
        repository.getPushWallpaper()?.let {
            pushWallpaperEvent.value = ObjectHolder(it)
            return
        }
        // Only a non-empty list is posted. A null or empty list falls through to the privacy
        // policy check.
        val wallpapers = repository.getPushWallpapers()
        if (!wallpapers.isNullOrEmpty()) {
            taskSource.value = ObjectHolder(wallpapers)
            return
        }
        if (PrivacyPolicyViewModel.needShowPrivacyPolicy(applicationContext)) {
            privacyPolicyEvent.value = ObjectHolder(Unit)
            return
        }
        // The notification prompt applies from Android 13 on, and only while the
        // android_notification preference is unset and POST_NOTIFICATIONS isn't granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !PreferenceHelper.getBoolean("android_notification", false) &&
            ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            notificationPermissionEvent.value = ObjectHolder(Unit)
            return
        }
        // The consent form is the last step and is reached only when no earlier event was posted.
        if (AppHelpers.isConsentRegion(applicationContext) && !PreferenceHelper.getBoolean("UMP_SHOW", false)) {
            consentFormEvent.value = ObjectHolder(Unit)
        }
    }

    fun updateTabBar(tabBarState: Boolean) {
        tabBarSource.value = tabBarState
        // Remove-ads forces the red dot off; otherwise the dot mirrors showCoinsRedDot.
        redDotSource.value = if (SubscribeManager.isRemoveAdsPurchased()) false else showCoinsRedDot
    }

    /**
     * Returns false after the guide was dismissed or when coin_reddot_period is zero or negative.
     * Returns true when either check-in wasn't done today. Otherwise it is true only when at least
     * period hours have passed since coins_center_show_time.
     */
    suspend fun needShowCoinsEntryGuide(): Boolean {
        if (coinGuideDismissed) {
            return false
        }
        val period = RemoteConfig.getInt("coin_reddot_period")
        if (period <= 0) {
            return false
        }
        if (!DateUtils.isToday(repository.getLastContinuousCheckInTime())) {
            return true
        }
        if (!DateUtils.isToday(repository.getLastDailyCheckInTime())) {
            return true
        }
        val lastCenterTime =
            PreferenceHelper.getLong("coins_center_show_time")
        // period is widened to Long before multiplying so large values don't overflow Int. For
        // example, 24 hours gives 86,400,000 ms, while 600 hours gives 2,160,000,000 ms, which is
        // above Int's maximum of 2,147,483,647.
        return System.currentTimeMillis() - lastCenterTime >= (period.toLong() * 60 * 60 * 1000)
    }

    /**
     * Due only when four things hold: the continuous check-in isn't done today, remove-ads isn't
     * purchased, the check-in wasn't tapped today, and the coin tasks load successfully with a
     * first type-300 task whose valid is true. A failed load or no such task gives false.
     */
    private suspend fun needShowContinuousCheckInDialog(): Boolean {
        if (DateUtils.isToday(repository.getLastContinuousCheckInTime())) {
            return false
        }
        if (SubscribeManager.isRemoveAdsPurchased()) {
            return false
        }
        if (DateUtils.isToday(lastCheckInClickTime)) {
            return false
        }
        val result = repository.getCoinAcquisitionTasks()
        return result is Result.Success && result.data.firstOrNull { it.type == 300 }?.valid == true
    }
}
