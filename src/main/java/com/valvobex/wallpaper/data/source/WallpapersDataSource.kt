/*
 * Abstracts wallpaper data access. Check-in and coin state are exposed as LiveData, with matching
 * refresh and mutation calls. Suspend fetches cover configs, tasks, history, likes, wallpaper
 * pages and uploads. Most fetches return a Result wrapper, while the subscription and ad configs
 * return a nullable value and upload returns a Boolean.
 */
package com.valvobex.wallpaper.data.source

import androidx.lifecycle.LiveData

import com.valvobex.wallpaper.data.apimodel.ApiItemWrapper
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

interface WallpapersDataSource {

    /**
     * These LiveData streams sit alongside the suspend getters below, which return a Long or Int
     * once instead of a stream.
     */
    fun observeLastDailyCheckInTime(): LiveData<Long>

    fun observeLastContinuousCheckInTime(): LiveData<Long>

    fun observeContinuousCheckInDays(): LiveData<Int>

    suspend fun refreshDailyCheckInStatus()

    suspend fun refreshContinuousCheckInStatus()

    suspend fun getLastDailyCheckInTime(): Long
    suspend fun getLastContinuousCheckInTime(): Long
    suspend fun getContinuousCheckInDays(): Int
    /**
     * dailyCheckIn, continuousCheckIn and destroy do not suspend, so they cannot await work before
     * returning.
     */
    fun dailyCheckIn()
    fun continuousCheckIn()
    fun destroy()

    fun observerCoinsBalance(): LiveData<Int>

    fun refreshCoinsBalance()

    /**
     * consumeCoins and saveCoins take a plain coin count. The signature puts no bound on it, so
     * zero or negative values are left to implementations.
     */
    fun consumeCoins(coins: Int)

    fun saveCoins(coins: Int)

    suspend fun getCoinAcquisitionTasks(): Result<List<Task>>
    suspend fun getConfigBgList(type: Int): Result<ApiConfigBg>

    suspend fun getPromotionFeedItem(): Result<PromotionFeed>

    suspend fun getPuzzleConfig(): Result<PuzzleConfig>

    suspend fun getLocalNotificationTasks(): Result<List<LocalNotificationTask>>

    suspend fun getServerTime(): Result<Long>

    suspend fun saveWallpaperHistory(wallpaper: Wallpaper)

    suspend fun getWallpapersHistory(): Result<History>

    suspend fun getSubsConfig(): SubsConfig?

    suspend fun getAdConfig(): AdConfig?

    suspend fun getThemes(offset: Int, fetchSize: Int): Result<ApiWallpaper>

    suspend fun getWallpapers(pageName: String, offset: Int, fetchSize: Int): Result<ApiWallpaper>

    /**
     * Unlike getWallpapers, this takes no page name, so the implementation chooses which page to
     * request.
     */
    suspend fun getRecommendWallpapers(offset: Int, fetchSize: Int): Result<ApiWallpaper>

    suspend fun getMixResources(pageName: String, offset: Int, fetchSize: Int): Result<ApiWallpaper>

    suspend fun getWallpaper(resourceKey: String): Result<ApiItemWrapper>

    /**
     * Success is reported only as a Boolean, with no error detail, unlike the Result-returning
     * calls.
     */
    suspend fun upload(file: File,
                       type: Int,
                       playListTitle: String, tags: String): Boolean

    suspend fun saveLikedWallpaper(wallpaper: Wallpaper)

    suspend fun deleteLikedWallpaper(wallpaper: Wallpaper)

    suspend fun getLikedWallpapers(): Result<LikedWallpaper>

    /**
     * PUSH_TYPE_WALLPAPER is a String while the layout codes are Ints, so each must be compared
     * against values of its own type.
     */
    companion object {
        /**
         * Push type: 0 wallpaper
         * **/
        const val PUSH_TYPE_WALLPAPER = "0"
        const val WALLPAPER_LAYOUT_DIALOG = 11
        const val WALLPAPER_LAYOUT_DETAIL = 12

    }
}
