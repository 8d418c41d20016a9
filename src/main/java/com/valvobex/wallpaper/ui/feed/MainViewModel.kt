package com.valvobex.wallpaper.ui.feed

import android.app.Activity
import android.content.Context
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import app.size.Resolution
import com.valvobex.wallpaper.Event
import com.valvobex.wallpaper.data.model.ParallaxWallpaper
import com.valvobex.wallpaper.data.model.Result
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.notification.LocalNotificationTask
import com.valvobex.wallpaper.data.source.WallpapersRepository
import com.valvobex.wallpaper.misc.ad.UnlockCoinNotEnoughNativeAd as CoinNotEnoughNativeAd
import com.valvobex.wallpaper.misc.ad.UnlockCoinCheckoutNativeAd as CoinUnlockCheckoutNativeAd
import com.valvobex.wallpaper.misc.ad.CoinsCenterNativeAd
import com.valvobex.wallpaper.misc.ad.AdPlacement2 as ContinuousCheckInRewardedAd
import com.valvobex.wallpaper.misc.ad.DailyCheckInRewardedAd
import com.valvobex.wallpaper.misc.ad.DetailBottomNativeAd
import com.valvobex.wallpaper.misc.ad.DetailEnterInterAd
import com.valvobex.wallpaper.misc.ad.DetailExitInterAd
import com.valvobex.wallpaper.misc.ad.GetCoinsRewardedAd
import com.valvobex.wallpaper.misc.ad.MainBottomNativeAd
import com.valvobex.wallpaper.misc.ad.MoreCoinsRewardedAd
import com.valvobex.wallpaper.misc.ad.SetAsNativeAd
import com.valvobex.wallpaper.misc.ad.UnlockRewardedAd
import com.valvobex.wallpaper.misc.config.RemoteConfig
import com.valvobex.wallpaper.ui.coins.CoinsCenterFragment
import com.valvobex.wallpaper.ui.privacy.PrivacyPolicyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(private val wallpapersRepository: WallpapersRepository) : ViewModel() {

    private val _coinsBalance = wallpapersRepository.observerCoinsBalance()
    val coinsBalance = _coinsBalance.map { it.toString() }

    private val _toCoinsCenterEvent = MutableLiveData<Event<Unit>>()
    val toCoinsCenterEvent: LiveData<Event<Unit>> = _toCoinsCenterEvent

    private val _openPrivacyDialogEvent = MutableLiveData<Event<Unit>>()
    val openPrivacyDialogEvent: LiveData<Event<Unit>> = _openPrivacyDialogEvent

    private val _openCheckInDialogEvent = MutableLiveData<Event<Unit>>()
    val openCheckInDialogEvent: LiveData<Event<Unit>> = _openCheckInDialogEvent

    private val _openDailyWallpaperEvent = MutableLiveData<Event<Wallpaper>>()
    val openDailyWallpaper: LiveData<Event<Wallpaper>> = _openDailyWallpaperEvent

    private val _showBottomAdEvent = MutableLiveData<Event<Unit>>()
    val showBottomAdEvent: LiveData<Event<Unit>> = _showBottomAdEvent

    private val _wallpaperFeedAdLoadEvent = MutableLiveData<Event<Unit>>()
    val wallpaperFeedAdLoadEvent: LiveData<Event<Unit>> = _wallpaperFeedAdLoadEvent

    private val _showCoinsEntryGuide = MutableLiveData<Boolean>()
    val showCoinsEntryGuide: LiveData<Boolean> = _showCoinsEntryGuide

    private val _openPushWallpaperEvent = MutableLiveData<Event<Wallpaper>>()
    val observablePushWallpaper: LiveData<Event<Wallpaper>> = _openPushWallpaperEvent

    private val _openPushWallpapersEvent = MutableLiveData<Event<List<Wallpaper>>>()
    val observablePushWallpapers: LiveData<Event<List<Wallpaper>>> = _openPushWallpapersEvent

    val localNotificationTasks: LiveData<List<LocalNotificationTask>> =
        wallpapersRepository.observeLocalNotificationTasks()
            .distinctUntilChanged()
            .map {
                // A failed or loading result shows up as an empty task list, not null.
                if (it is Result.Success) it.data else listOf()
            }

    init {
        viewModelScope.launch {
            wallpapersRepository.refreshLocalNotificationTasks()
        }
    }

    private var _needRecreateDailyWallpaper = false
    private var checkingDialogsShowCondition = false
    private var isAppFirstOpened = false
    private var skipCheckingDailyWallpaperCondition = false   // 跳过对每日一图的检查
    private var coinsCenterShown = false
    private var continuousCheckInDialogShowTime = 0L

    private suspend fun getDailyWallpaper(): Wallpaper? {
        val result = wallpapersRepository.getDailyWallpaper()
        return if (result is Result.Success) result.data else null
    }

    /**
     * When a check-in dialog is shown the skip flag is cleared, so the next pass through
     * checkDialogsShowCondition goes on to the daily wallpaper.
     */
    suspend fun checkContinuousCheckInDialogCondition() {
        if (needShowContinuousCheckInDialog()) {
            _openCheckInDialogEvent.value = Event(Unit)
            skipCheckingDailyWallpaperCondition = false
        } else {
            // Set when a push wallpaper was shown or the daily wallpaper failed. At this point no
            // dialog is left to show.
            if (skipCheckingDailyWallpaperCondition) {
                skipCheckingDailyWallpaperCondition = false
                // no dialog to show: load the feed ads and update the coins entry guide
                _showBottomAdEvent.value = Event(Unit)
                _wallpaperFeedAdLoadEvent.value = Event(Unit)
                _showCoinsEntryGuide.value = needShowCoinsEntryGuide()
            } else {
                checkDailyWallpaperDialogCondition()
            }
        }
    }

    /**
     * The daily wallpaper check and checkContinuousCheckInDialogCondition call each other, and
     * skipCheckingDailyWallpaperCondition ends the loop. A failed daily wallpaper sets it, the
     * check-in check clears it and stops there, so each call chain looks at each dialog at most
     * once.
     */
    suspend fun checkDailyWallpaperDialogCondition() {
        if (skipCheckingDailyWallpaperCondition) {
            checkContinuousCheckInDialogCondition()
            return
        }
        //其次，触发每日唤醒弹窗，先检测如果图片失败则直接进入下一个
        val result = wallpapersRepository.getDailyWallpaper()
        if (result is Result.Success) {
            _openDailyWallpaperEvent.value = Event(result.data)
        } else {
            // Mark the daily wallpaper as tried so the next pass does not request it again and end
            // up back here.
            skipCheckingDailyWallpaperCondition = true
            checkContinuousCheckInDialogCondition()
        }
    }

    //优先 push live wallpaper
    fun checkDialogsShowCondition(applicationContext: Context) {
        //check push wallpaper.
        val pushWallpaper = wallpapersRepository.getPushWallpaper()

        if (pushWallpaper != null) {
            // A push wallpaper replaces the daily wallpaper dialog for this session. The check-in
            // dialog can still follow it.
            skipCheckingDailyWallpaperCondition = true
            _openPushWallpaperEvent.value = Event(pushWallpaper)
            return
        }

        val pushWallpapers = wallpapersRepository.getPushWallpapers()
        // A list of push wallpapers takes priority over every other dialog but leaves the skip
        // flag alone.
        if (!pushWallpapers.isNullOrEmpty()) {
            _openPushWallpapersEvent.value = Event(pushWallpapers)
            return
        }

        //防止重复触发dialog show logic
        if (checkingDialogsShowCondition) return

        // A recreate request shows the last push or daily wallpaper again as a fresh Event, so an
        // observer that already handled the old one gets it a second time. The push wallpaper
        // comes first, matching the order of the checks above.
        if (_needRecreateDailyWallpaper) {
            _needRecreateDailyWallpaper = false
            if (_openPushWallpaperEvent.value?.peekContent() != null) {
                _openPushWallpaperEvent.value =
                    Event(_openPushWallpaperEvent.value!!.peekContent()!!)
            } else if (_openDailyWallpaperEvent.value?.peekContent() != null) {
                _openDailyWallpaperEvent.value =
                    Event(_openDailyWallpaperEvent.value!!.peekContent()!!)
            }
            return
        }

        // Cleared only after the coroutine has finished its checks. Calls made while it is running
        // return early at the guard above.
        checkingDialogsShowCondition = true
        viewModelScope.launch {
            //首先，触发隐私条款弹窗
            if (PrivacyPolicyViewModel.needShowPrivacyPolicy(applicationContext)) {
                _openPrivacyDialogEvent.value = Event(Unit)
                // Remembered so that the next check after the privacy dialog goes straight to the
                // daily wallpaper and skips the check-in dialog.
                isAppFirstOpened = true
            } else {
                if (isAppFirstOpened) {
                    isAppFirstOpened = false
                    checkDailyWallpaperDialogCondition()
                } else {
                    checkContinuousCheckInDialogCondition()
                }
            }
            checkingDialogsShowCondition = false
        }
    }

    fun consumedDailyWallpaper() {
        viewModelScope.launch {
            wallpapersRepository.consumedDailyWallpaper()
        }
    }

    fun continuousCheckInDialogShown() {
        continuousCheckInDialogShowTime = System.currentTimeMillis()
    }

    fun onCoinsCenterShown() {
        coinsCenterShown = true
    }

    suspend fun needShowCoinsEntryGuide(): Boolean {
        if(coinsCenterShown) return false
        val period = RemoteConfig.getInt("coin_reddot_period", 8)
        if(period <= 0) return false

        if (!DateUtils.isToday(wallpapersRepository.getLastContinuousCheckInTime())) return true
        if (!DateUtils.isToday(wallpapersRepository.getLastDailyCheckInTime())) return true
        // Both check-ins must already be done today before the time rule applies. Then the guide
        // shows once period hours have passed since the coins center was last shown; with the
        // default 8 that is 8 * 1_000 * 3_600 = 28_800_000 ms.
        return (System.currentTimeMillis() - CoinsCenterFragment.getCoinsCenterShowTime()) >= period * 1_000L * 3_600

    }

    suspend fun needShowContinuousCheckInDialog(): Boolean {
        // The remote switch is on only for the exact string "1", and it is on by default.
        if ("1" != RemoteConfig.getString("continuous_check_in_dialog", "1")) return false
        if (DateUtils.isToday(wallpapersRepository.getLastContinuousCheckInTime())) return false
        // At most one continuous check-in prompt per day, even if the user has not checked in yet.
        if (DateUtils.isToday(continuousCheckInDialogShowTime)) return false
        val result = wallpapersRepository.getCoinAcquisitionTasks()
        if (result !is Result.Success) return false
        // The dialog needs a task of type 300 marked valid. It is false when there are no tasks or
        // the tasks could not be loaded.
        return result.data.firstOrNull { it.type == 300 }?.valid == true
    }

    /**
     * The native ad callbacks are unregistered here because they would otherwise outlive this
     * ViewModel.
     */
    override fun onCleared() {
        MainBottomNativeAd.unregisterNativeCustom()
        DetailBottomNativeAd.unregisterNativeCustom()
        CoinsCenterNativeAd.unregisterNativeCustom()
        CoinNotEnoughNativeAd.unregisterNativeCustom()
        CoinUnlockCheckoutNativeAd.unregisterNativeCustom()
        SetAsNativeAd.unregisterNativeCustom()
        super.onCleared()
    }

    fun preloadAds(activity: Activity) {
        UnlockRewardedAd.load(activity)
        DetailEnterInterAd.load(activity)
        DetailExitInterAd.load(activity)
        GetCoinsRewardedAd.load(activity)
        MoreCoinsRewardedAd.load(activity)
        // The rewarded check-in ads are preloaded only while today's check-in is still open. If no
        // value has been observed yet, 0 counts as not today.
        if (!DateUtils.isToday(wallpapersRepository.observeLastDailyCheckInTime().value ?: 0L)) {
            DailyCheckInRewardedAd.load(activity)
        }
        if (!DateUtils.isToday(
                wallpapersRepository.observeLastContinuousCheckInTime().value ?: 0L
            )
        ) {
            ContinuousCheckInRewardedAd.load(activity)
        }
    }

    fun preloadDailyWallpaperImages(applicationContext: Context) {
        viewModelScope.launch {
            val wallpaper = getDailyWallpaper() ?: return@launch
            val resolution = Resolution.previewResolution(applicationContext)
            if (wallpaper is ParallaxWallpaper) {
                // Each layer and mask is downloaded in its own child coroutine so they run in
                // parallel. All of them are cancelled with viewModelScope.
                wallpaper.parallaxImage.layers.forEach { layer ->
                    launch {
                        downloadImage(
                            applicationContext,
                            layer.url,
                            resolution.width,
                            resolution.height
                        )
                    }
                    layer.mask?.let { mask ->
                        launch {
                            // Int.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so masks are fetched
                            // at their full size instead of the preview resolution.
                            downloadImage(applicationContext, mask.url, Int.MIN_VALUE, Int.MIN_VALUE)
                        }
                    }
                }
            } else {
                downloadImage(applicationContext, wallpaper.imageUrl, resolution.width, resolution.height)
            }
        }
    }

    /**
     * Runs on IO because get() blocks. The memory cache is skipped, so only the disk cache is
     * warmed. Any failure is ignored.
     */
    private suspend fun downloadImage(context: Context, url: String, width: Int, height: Int): Unit =
        withContext(Dispatchers.IO) {
            try {
                Glide.with(context).asBitmap().load(url)
                    .skipMemoryCache(true)
                    .submit(width, height)
                    .get()
            } catch (e: Exception) {
            }
        }

    fun recordRecreateDailyWallpaper() {
        _needRecreateDailyWallpaper = true
    }

    fun toCoinsCenter() {
        _toCoinsCenterEvent.value = Event(Unit)
    }
}
