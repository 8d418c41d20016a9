package com.valvobex.wallpaper.ui.main

import analytics.Analytics
import android.text.format.DateUtils
import androidx.lifecycle.l1_2
import androidx.lifecycle.m0_2
import androidx.lifecycle.m1_2
import androidx.lifecycle.o0_2
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.Result
import com.valvobex.wallpaper.data.source.WallpapersRepository
import com.valvobex.wallpaper.misc.ad.AdReadyState
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import com.valvobex.wallpaper.misc.config.RemoteConfig
import kotlinx.coroutines.f0_2
import kotlinx.coroutines.flow.e2_2
import kotlinx.coroutines.flow.s_2

class MainViewModel(val repository: WallpapersRepository) : m1_2() {
    private val coinsBalancePublisher =
        l1_2.b(repository.observerCoinsBalance()) { it }
    val coinsBalance: m0_2
        get() = coinsBalancePublisher
    private val themeGuideSource = o0_2()
    val themeGuide: m0_2
        get() = themeGuideSource
    private val tabBarSource = o0_2()
    val tabBar: m0_2
        get() = tabBarSource
    private val redDotSource = o0_2()
    val redDot: m0_2
        get() = redDotSource
    private val coinsEntrySource = o0_2()
    val coinsEntry: m0_2
        get() = coinsEntrySource
    private val unlockSource = o0_2()
    val unlock: m0_2
        get() = unlockSource
    private val shownGuides = HashSet<String>(1)

    val coinAcquisitionTasks: m0_2
    private val rewardSource = o0_2()
    val reward: m0_2
        get() = rewardSource
    private val balanceSource = o0_2()
    val balance: m0_2
        get() = balanceSource
    private val wallpaperDetailSource = o0_2()
    val wallpaperDetail: m0_2
        get() = wallpaperDetailSource
    private val checkInSource = o0_2()
    val checkIn: m0_2
        get() = checkInSource
    private val coinsSource = o0_2()
    val coins: m0_2
        get() = coinsSource
    private val checkInDialogSource = o0_2()
    val checkInDialog: m0_2
        get() = checkInDialogSource
    private val guideSource = o0_2()
    val guide: m0_2
        get() = guideSource
    private val notificationSource = o0_2()
    val notification: m0_2
        get() = notificationSource
    val taskSource = o0_2()
    private val subscribeSource = o0_2()
    val subscribe: m0_2
        get() = subscribeSource
    private val rewardDialogSource = o0_2()
    val rewardDialog: m0_2
        get() = rewardDialogSource
    val localNotificationTasks: m0_2
    var lastCheckInTime = 0L
    var showCoinsRedDot = false
    var coinGuideDismissed = false
    var loaded = false

    init {
        coinAcquisitionTasks = l1_2.a(repository.observeCoinAcquisitionTasks())
        localNotificationTasks =
            l1_2.b(
                l1_2.a(repository.observeLocalNotificationTasks())) { it }
        Analytics.launch(
            f0_2.J(this),
            null,
            null,
            {
                if (needShowContinuousCheckInDialog()) {
                    checkInSource.j(ObjectHolder(Unit))
                }
            },
            3)
        shownGuides.clear()
        s_2.f(
            f0_2.Q(f0_2.u(e2_2(AdReadyState.adReadyFlow))) { onMainPageVisibleToUser() },
            f0_2.J(this))
    }

    override fun b() {
        shownGuides.clear()
        showCoinsRedDot = false
    }

    private suspend fun onMainPageVisibleToUser() {
        wallpaperDetailSource.j(ObjectHolder(Unit))
        coinsSource.j(ObjectHolder(Unit))
        if (SubscribeManager.isRemoveAdsPurchased()) {
            checkInDialogSource.j(false)
        } else {
            checkInDialogSource.j(needShowCoinsEntryGuide())
        }
    }

    fun updateTabBar(tabBarState: Boolean) {
        tabBarSource.j(tabBarState)
        redDotSource.j(if (SubscribeManager.isRemoveAdsPurchased()) false else showCoinsRedDot)
    }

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
        return System.currentTimeMillis() - lastCenterTime >= (period.toLong() * 60 * 60 * 1000)
    }

    private suspend fun needShowContinuousCheckInDialog(): Boolean {
        if (DateUtils.isToday(repository.getLastContinuousCheckInTime())) {
            return false
        }
        if (SubscribeManager.isRemoveAdsPurchased()) {
            return false
        }
        if (DateUtils.isToday(lastCheckInTime)) {
            return false
        }
        val result = repository.getCoinAcquisitionTasks()
        return result is Result.Success && result.data.firstOrNull { it.type == 300 }?.valid == true
    }
}
