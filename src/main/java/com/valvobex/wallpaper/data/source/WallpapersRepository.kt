/*
 * Most members are suspend and must run in a coroutine. The observe methods return LiveData, and
 * the refresh methods return nothing. Results that can fail come wrapped in Result, while the
 * configs, coin writes and push lookups return bare values. ServiceLocator keeps one
 * implementation and calls destroy when it clears it.
 */
package com.valvobex.wallpaper.data.source

import androidx.lifecycle.LiveData
import com.valvobex.wallpaper.data.apimodel.ApiWallpaper
import com.valvobex.wallpaper.data.model.History
import com.valvobex.wallpaper.data.model.LikedWallpaper
import com.valvobex.wallpaper.data.model.Result
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.coin.Task
import com.valvobex.wallpaper.data.model.diy.ApiConfigBg
import com.valvobex.wallpaper.data.model.notification.LocalNotificationTask
import com.valvobex.wallpaper.data.model.promotion.PromotionFeed
import com.valvobex.wallpaper.data.model.puzzle.PuzzleConfig
import com.valvobex.wallpaper.misc.ad.AdConfig
import com.valvobex.wallpaper.ui.subscribe.SubsConfig
import java.io.File

/** Where every screen reads and writes its data: the remote feeds, the local history, likes and coins. */
interface WallpapersRepository {
    fun observeWallpapersHistory(): LiveData<Result<History>>
    fun observeCoinAcquisitionTasks(): LiveData<Result<List<Task>>>
    fun observeLocalNotificationTasks(): LiveData<Result<List<LocalNotificationTask>>>
    suspend fun refreshCoinAcquisitionTasks()
    suspend fun refreshTaskList()
    suspend fun refreshLocalNotificationTasks()

    /**
     * The coin balance comes as bare LiveData<Int>, without Result. consumeCoins and saveCoins are
     * plain calls that work anywhere, while earnCoins suspends and needs a coroutine.
     */
    fun observerCoinsBalance(): LiveData<Int>
    fun refreshCoinsBalance()
    fun consumeCoins(amount: Int)
    fun saveCoins(amount: Int)
    suspend fun earnCoins(amount: Int)
    suspend fun setNewUserRewardClaimed()

    /**
     * The check-in writers are plain calls. The times come back as Long and the day count as Int,
     * both through suspend getters and through LiveData.
     */
    fun dailyCheckIn()
    fun continuousCheckIn()
    suspend fun getLastDailyCheckInTime(): Long
    suspend fun getLastContinuousCheckInTime(): Long
    suspend fun getContinuousCheckInDays(): Int
    fun observeLastDailyCheckInTime(): LiveData<Long>
    fun observeLastContinuousCheckInTime(): LiveData<Long>
    fun observeContinuousCheckInDays(): LiveData<Int>
    suspend fun refreshDailyCheckInStatus()
    suspend fun refreshContinuousCheckInStatus()
    /**
     * ServiceLocator.clear calls this before dropping the instance.
     */
    fun destroy()

    /**
     * These return bare values, not Result; SubsConfig and AdConfig may be null, so callers must
     * check for it.
     */
    suspend fun getPuzzleConfig(): PuzzleConfig
    suspend fun getSubsConfig(): SubsConfig?
    suspend fun getAdConfig(): AdConfig?
    suspend fun getPromotionFeedItem(): PromotionFeed
    suspend fun getConfigBgList(type: Int): ApiConfigBg
    suspend fun getCoinAcquisitionTasks(): Result<List<Task>>
    suspend fun getLocalNotificationTasks(): Result<List<LocalNotificationTask>>
    suspend fun getServerTime(): Result<Long>

    suspend fun getLikedWallpapers(): Result<LikedWallpaper>
    suspend fun saveLikedWallpaper(wallpaper: Wallpaper)
    suspend fun deleteLikedWallpaper(wallpaper: Wallpaper)
    suspend fun getWallpapersHistory(): Result<History>
    suspend fun refreshWallpapersHistory()
    suspend fun saveWallpaperHistory(wallpaper: Wallpaper)
    suspend fun updateWallpaper(wallpaper: Wallpaper)

    /**
     * Paged feeds: each call takes page and pageSize and returns one ApiWallpaper page in a
     * Result.
     */
    suspend fun getRecommendWallpapers(page: Int, pageSize: Int): Result<ApiWallpaper>
    suspend fun getWallpapers(category: String, page: Int, pageSize: Int): Result<ApiWallpaper>
    suspend fun getThemes(page: Int, pageSize: Int): Result<ApiWallpaper>
    suspend fun getMixResources(category: String, page: Int, pageSize: Int): Result<ApiWallpaper>
    suspend fun getDailyWallpaper(): Result<Wallpaper>
    suspend fun consumedDailyWallpaper()

    /**
     * Plain calls, usable outside a coroutine; getPushWallpaper and getPushWallpapers can give
     * null.
     */
    fun hasExistPushWallpaper(): Boolean
    fun getPushWallpaper(): Wallpaper?
    fun getPushWallpapers(): List<Wallpaper>?
    suspend fun onPushDataReceived(pushType: String?, wallpaperKey: String?)

    /**
     * Reports the outcome as a Boolean rather than a Result.
     */
    suspend fun upload(file: File, type: Int, title: String, tags: String): Boolean
}
