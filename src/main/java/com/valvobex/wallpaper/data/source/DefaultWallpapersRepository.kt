/*
 * Puts a local and a remote WallpapersDataSource behind one repository. Most calls go straight to
 * one source. Config-style lookups (puzzle, subscription, ad, promotion, backgrounds, notification
 * tasks) ask the remote source first, then the local one, and some end with an empty default.
 * Three MutableLiveData fields hold the last loaded history, coin tasks and notification tasks,
 * and each is set only by its matching refresh method. A push handler fetches one wallpaper into a
 * field that getPushWallpaper hands out once and then clears, while daily-wallpaper state lives in
 * SPUtils keys built from a remote config value.
 */
package com.valvobex.wallpaper.data.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.load.resource.bitmap.b0_2
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.WallpaperApplication
import com.valvobex.wallpaper.data.apimodel.ApiWallpaper
import com.valvobex.wallpaper.data.apimodel.toWallpaper
import com.valvobex.wallpaper.data.model.History
import com.valvobex.wallpaper.data.model.LikedWallpaper
import com.valvobex.wallpaper.data.model.Result
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.coin.Task
import com.valvobex.wallpaper.data.model.diy.ApiConfigBg
import com.valvobex.wallpaper.data.model.notification.LocalNotificationTask
import com.valvobex.wallpaper.data.model.promotion.PromotionFeed
import com.valvobex.wallpaper.data.model.puzzle.PuzzleConfig
import com.valvobex.wallpaper.data.model.puzzle.emptyPuzzleConfig
import com.valvobex.wallpaper.data.model.updateStateFromHistory
import com.valvobex.wallpaper.data.model.updateStateFromLiked
import com.valvobex.util.SPUtils
import com.valvobex.wallpaper.misc.config.DAILY_WALLPAPER_RESOURCE
import com.valvobex.wallpaper.misc.config.DAILY_WALLPAPER_SWITCH
import com.valvobex.wallpaper.misc.config.ENABLED
import com.valvobex.wallpaper.misc.config.RemoteConfig
import com.valvobex.wallpaper.misc.ad.AdConfig
import com.valvobex.wallpaper.ui.subscribe.SubsConfig

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Which source is asked depends on the method: coin, check-in, liked and history calls use the
 * local source, and feed, upload and server-time calls use the remote one.
 */
class DefaultWallpapersRepository(
    private val wallpapersLocalDataSource: WallpapersDataSource,
    private val wallpapersRemoteDataSource: WallpapersDataSource
) : WallpapersRepository {

    /**
     * Stays unset until refreshWallpapersHistory runs; getWallpapersHistory reads the local source
     * without touching this field.
     */
    private val observableWallpapersHistory = MutableLiveData<Result<History>>()

    /**
     * Set only by refreshCoinAcquisitionTasks, directly or through refreshTaskList, always from
     * the remote source with no local fallback.
     */
    private val observableCoinAcquisitionTasks = MutableLiveData<Result<List<Task>>>()

    /**
     * Set by refreshLocalNotificationTasks, so its value may come from either source depending on
     * whether the remote call succeeded.
     */
    private val localNotificationTasks = MutableLiveData<Result<List<LocalNotificationTask>>>()

    /**
     * Single-use slot: onPushDataReceived writes it, and getPushWallpaper returns it and resets it
     * to null.
     */
    private var pushWallpaperSingle: Wallpaper? = null

    /**
     * getPushWallpapers returns this list once and then resets it to null.
     */
    private var pushWallpapers: List<Wallpaper>? = null

    /**
     * Holds the first non-null SubsConfig found by getSubsConfig until destroy clears it.
     */
    private var subsConfigCache: SubsConfig? = null

    override fun observeWallpapersHistory(): LiveData<Result<History>> = observableWallpapersHistory

    override fun observeCoinAcquisitionTasks(): LiveData<Result<List<Task>>> =
        observableCoinAcquisitionTasks

    override fun observeLocalNotificationTasks(): LiveData<Result<List<LocalNotificationTask>>> =
        localNotificationTasks

    override suspend fun refreshCoinAcquisitionTasks() {
        // MutableLiveData.value must be set on the main thread, so this refresh has to be called
        // from a main-thread coroutine context even though the fetch itself is suspending.
        observableCoinAcquisitionTasks.value = getCoinAcquisitionTasks()
    }

    /**
     * Alias that shares the coin task LiveData, so both refresh entry points update the same
     * observers.
     */
    override suspend fun refreshTaskList() = refreshCoinAcquisitionTasks()

    override suspend fun refreshLocalNotificationTasks() {
        localNotificationTasks.value = getLocalNotificationTasks()
    }

    override fun observerCoinsBalance(): LiveData<Int> =
        wallpapersLocalDataSource.observerCoinsBalance()

    override fun refreshCoinsBalance() {
        return wallpapersLocalDataSource.refreshCoinsBalance()
    }

    override fun consumeCoins(amount: Int) {
        wallpapersLocalDataSource.consumeCoins(amount)
    }

    override fun saveCoins(amount: Int) {
        wallpapersLocalDataSource.saveCoins(amount)
    }

    /**
     * Earning goes through the same local saveCoins path, so earned and saved coins are stored
     * alike.
     */
    override suspend fun earnCoins(amount: Int) = saveCoins(amount)

    /**
     * Stored through SPUtils directly rather than through either data source.
     */
    override suspend fun setNewUserRewardClaimed() = SPUtils.putBoolean(KEY_NEW_USER_REWARD_CLAIMED, true)

    override fun dailyCheckIn() {
        wallpapersLocalDataSource.dailyCheckIn()
    }

    override fun continuousCheckIn() {
        wallpapersLocalDataSource.continuousCheckIn()
    }

    override suspend fun getLastDailyCheckInTime(): Long =
        wallpapersLocalDataSource.getLastDailyCheckInTime()


    override suspend fun getLastContinuousCheckInTime(): Long =
        wallpapersLocalDataSource.getLastContinuousCheckInTime()

    override suspend fun getContinuousCheckInDays(): Int {
        return wallpapersLocalDataSource.getContinuousCheckInDays()
    }

    override fun observeLastDailyCheckInTime(): LiveData<Long> {
        return wallpapersLocalDataSource.observeLastDailyCheckInTime()
    }

    override fun observeLastContinuousCheckInTime(): LiveData<Long> {
        return wallpapersLocalDataSource.observeLastContinuousCheckInTime()
    }

    override fun observeContinuousCheckInDays(): LiveData<Int> {
        return wallpapersLocalDataSource.observeContinuousCheckInDays()
    }

    /**
     * Clearing the cache here makes the next getSubsConfig call ask the remote source again.
     */
    override fun destroy() {
        wallpapersLocalDataSource.destroy()
        wallpapersRemoteDataSource.destroy()
        subsConfigCache = null
    }

    override suspend fun refreshDailyCheckInStatus() {
        wallpapersLocalDataSource.refreshDailyCheckInStatus()
    }

    override suspend fun refreshContinuousCheckInStatus() {
        wallpapersLocalDataSource.refreshContinuousCheckInStatus()
    }

    /**
     * Example: a remote Error with a local Success returns the local config, and if both fail the
     * caller gets emptyPuzzleConfig() instead of an error.
     */
    override suspend fun getPuzzleConfig(): PuzzleConfig {
        val remoteConfig = wallpapersRemoteDataSource.getPuzzleConfig()
        if (remoteConfig is Result.Success) {
            return remoteConfig.data
        }
        val localConfig = wallpapersLocalDataSource.getPuzzleConfig()
        if (localConfig is Result.Success) {
            return localConfig.data
        }
        return emptyPuzzleConfig()
    }

    override suspend fun getSubsConfig(): SubsConfig? {
        // A cached value skips both sources entirely.
        if (subsConfigCache != null) return subsConfigCache
        var subsConfig = wallpapersRemoteDataSource.getSubsConfig()
        if (subsConfig != null) {
            subsConfigCache = subsConfig
        } else {
            subsConfig = wallpapersLocalDataSource.getSubsConfig()
        }
        // This runs on both branches, so a null from the local source leaves the cache empty and
        // the next call retries remote.
        subsConfigCache = subsConfig
        return subsConfig
    }

    override suspend fun getAdConfig(): AdConfig? {
        // No caching here, so every call asks the remote source first.
        var adConfig = wallpapersRemoteDataSource.getAdConfig()
        if (adConfig != null) {
            return adConfig
        }
        adConfig = wallpapersLocalDataSource.getAdConfig()
        return adConfig
    }

    override suspend fun getLikedWallpapers(): Result<LikedWallpaper> {
        return wallpapersLocalDataSource.getLikedWallpapers()
    }

    override suspend fun saveLikedWallpaper(wallpaper: Wallpaper) {
        wallpapersLocalDataSource.saveLikedWallpaper(wallpaper)
    }

    override suspend fun deleteLikedWallpaper(wallpaper: Wallpaper) {
        wallpapersLocalDataSource.deleteLikedWallpaper(wallpaper)
    }

    override suspend fun getWallpapersHistory(): Result<History> {
        return wallpapersLocalDataSource.getWallpapersHistory()
    }

    override suspend fun refreshWallpapersHistory() {
        observableWallpapersHistory.value = wallpapersLocalDataSource.getWallpapersHistory()
    }

    override suspend fun saveWallpaperHistory(wallpaper: Wallpaper) {
        wallpapersLocalDataSource.saveWallpaperHistory(wallpaper)
    }

    /** Keeps the new state of [wallpaper] in history, and in the liked list when it is there. */
    override suspend fun updateWallpaper(wallpaper: Wallpaper) {
        saveWallpaperHistory(wallpaper)
        val liked = getLikedWallpapers()
        // Matching is by key, and the liked list is only rewritten when the wallpaper is already
        // in it, so an update never adds a new like; a failed liked read skips that step.
        if (liked is Result.Success && liked.data.wallpapers.any { it.key == wallpaper.key }) {
            saveLikedWallpaper(wallpaper)
        }
    }

    override suspend fun getPromotionFeedItem(): PromotionFeed {
        val remoteFeed = wallpapersRemoteDataSource.getPromotionFeedItem()
        if (remoteFeed is Result.Success) {
            return remoteFeed.data
        }
        val localFeed = wallpapersLocalDataSource.getPromotionFeedItem()
        if (localFeed is Result.Success) {
            return localFeed.data
        }
        // Fallback when neither source succeeds: empty text and no entries.
        return PromotionFeed("", emptyList())
    }

    override suspend fun getRecommendWallpapers(
        page: Int,
        pageSize: Int
    ): Result<ApiWallpaper> {
        return wallpapersRemoteDataSource.getRecommendWallpapers(page, pageSize)
    }

    override suspend fun getWallpapers(
        category: String,
        page: Int,
        pageSize: Int
    ): Result<ApiWallpaper> {
        return wallpapersRemoteDataSource.getWallpapers(category, page, pageSize)
    }

    override suspend fun getThemes(page: Int, pageSize: Int): Result<ApiWallpaper> {
        return wallpapersRemoteDataSource.getThemes(page, pageSize)
    }

    override suspend fun getMixResources(
        category: String,
        page: Int,
        pageSize: Int
    ): Result<ApiWallpaper> {
        return wallpapersRemoteDataSource.getMixResources(category, page, pageSize)
    }

    /**
     * The wallpaper of the day, when the remote switch is on and the user has not seen it yet.
     */
    override suspend fun getDailyWallpaper(): Result<Wallpaper> {
        // The resource key doubles as the suffix of the seen flag, so each new daily resource gets
        // its own flag.
        val key = RemoteConfig.getString(DAILY_WALLPAPER_RESOURCE)
        // Example: if the switch equals ENABLED and the key is "abc", the flag under
        // KEY_DAILY_WALLPAPER_SEEN + "abc" decides; if it is true, or the switch is off, or the
        // key is empty, an Error is returned without a network call.
        if (RemoteConfig.getString(DAILY_WALLPAPER_SWITCH) != ENABLED || key.isEmpty() ||
            SPUtils.getBoolean(KEY_DAILY_WALLPAPER_SEEN + key, false)
        ) {
            return Result.Error(IllegalStateException("no daily wallpaper"))
        }
        val result = wallpapersRemoteDataSource.getWallpaper(key)
        // A failed fetch, a missing item or a null conversion all end in the same not-found Error;
        // the flag given to toWallpaper comes from b0_2.hasGyroscope.
        val wallpaper = (result as? Result.Success)?.data?.item?.toWallpaper(b0_2.hasGyroscope(NetworkUtils.getContext()))
            ?: return Result.Error(IllegalStateException("daily wallpaper $key not found"))
        return Result.Success(wallpaper)
    }

    /**
     * The resource key is read again at call time, so the mark goes to whatever key remote config
     * names at that moment.
     */
    override suspend fun consumedDailyWallpaper() =
        SPUtils.putBoolean(KEY_DAILY_WALLPAPER_SEEN + RemoteConfig.getString(DAILY_WALLPAPER_RESOURCE), true)

    override suspend fun getCoinAcquisitionTasks(): Result<List<Task>> {
        return wallpapersRemoteDataSource.getCoinAcquisitionTasks()
    }

    override suspend fun getLocalNotificationTasks(): Result<List<LocalNotificationTask>> {
        val result = wallpapersRemoteDataSource.getLocalNotificationTasks()
        // Any non-Success remote result, not only an Error, falls back to the local list.
        return if (result is Result.Success) {
            result
        } else {
            wallpapersLocalDataSource.getLocalNotificationTasks()
        }
    }

    override suspend fun getServerTime(): Result<Long> {
        return wallpapersRemoteDataSource.getServerTime()
    }

    override suspend fun getConfigBgList(type: Int): ApiConfigBg {
        val remote = wallpapersRemoteDataSource.getConfigBgList(type)
        if (remote is Result.Success) {
            return remote.data
        }
        val local = wallpapersLocalDataSource.getConfigBgList(type)
        if (local is Result.Success) {
            return local.data
        }
        // Empty list default when neither source returns a Success.
        return ApiConfigBg(emptyList())
    }

    /**
     * Stays true until getPushWallpaper consumes the stored wallpaper.
     */
    override fun hasExistPushWallpaper(): Boolean {
        return pushWallpaperSingle != null
    }

    override fun getPushWallpaper(): Wallpaper? {
        val wallpaper = pushWallpaperSingle
        pushWallpaperSingle = null
        return wallpaper
    }

    override fun getPushWallpapers(): List<Wallpaper>? {
        val wallpapers = pushWallpapers
        pushWallpapers = null
        return wallpapers
    }

    /**
     * Runs on the IO dispatcher and returns Unit in every case; the result reaches callers only
     * through pushWallpaperSingle.
     */
    override suspend fun onPushDataReceived(pushType: String?, wallpaperKey: String?) =
        withContext(Dispatchers.IO) {
            // Only push type "0" carries a single wallpaper to fetch
            if (pushType != "0" || wallpaperKey.isNullOrEmpty()) {
                return@withContext
            }
            // Any exception from the fetch or the local reads is printed and swallowed, leaving
            // pushWallpaperSingle unchanged.
            try {
                val result = wallpapersRemoteDataSource.getWallpaper(wallpaperKey)
                if (result is Result.Success) {
                    val wrapper = result.data
                    val context = WallpaperApplication.appContext
                    val isDark = b0_2.hasGyroscope(NetworkUtils.getContext())
                    // A null item or a null conversion ends the block with nothing stored.
                    val wallpaper = (
                        wrapper.item ?: return@withContext).toWallpaper(isDark
                    ) ?: return@withContext
                    // History and liked state are applied to the wallpaper before it is stored; if
                    // either local read fails, that step is skipped silently.
                    val historyResult = wallpapersLocalDataSource.getWallpapersHistory()
                    if (historyResult is Result.Success) {
                        historyResult.data.updateStateFromHistory(wallpaper)
                    }
                    val likedResult = wallpapersLocalDataSource.getLikedWallpapers()
                    if (likedResult is Result.Success) {
                        likedResult.data.updateStateFromLiked(wallpaper)
                    }
                    // Overwrites any earlier push wallpaper that was not consumed yet.
                    pushWallpaperSingle = wallpaper
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    override suspend fun upload(
        file: File,
        type: Int,
        title: String,
        tags: String
    ): Boolean {
        // Upload goes only to the remote source; the Boolean is passed through unchanged.
        return wallpapersRemoteDataSource.upload(file, type, title, tags)
    }

    companion object {
        private const val TAG = "WallpapersRepository"
        private const val KEY_NEW_USER_REWARD_CLAIMED = "coin_new_user_reward_claimed"
        /**
         * Prefix joined with the daily resource key to form the per-resource seen flag.
         */
        private const val KEY_DAILY_WALLPAPER_SEEN = "daily_wallpaper_seen_"
    }
}
