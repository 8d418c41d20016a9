/*
 * Serves the app's wallpaper data contract from on-device storage, with no network. Configs for
 * DIY backgrounds, notifications, ads, subscriptions, puzzles and the promotion feed are parsed
 * with Gson from bundled raw resources. History and liked wallpapers live in two JSON files under
 * the app's files directory, and each save reads the whole list, edits it in memory and rewrites
 * the whole file. Coin balance and check-in state are kept in preferences, with a MutableLiveData
 * beside each that is updated in the same call. Feed queries return Result.Error, and the other
 * remote-only calls throw IllegalStateException.
 */
package com.valvobex.wallpaper.data.source.local

import android.content.Context
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.google.gson.Gson
import com.valvobex.util.PreferenceHelper
import com.valvobex.util.ResourceReader
import com.valvobex.wallpaper.data.apimodel.ApiItemWrapper
import com.valvobex.wallpaper.data.apimodel.ApiWallpaper
import com.valvobex.wallpaper.data.model.History
import com.valvobex.wallpaper.data.model.LikedWallpaper
import com.valvobex.wallpaper.data.model.Result
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.coin.Task
import com.valvobex.wallpaper.data.model.diy.ApiConfigBg
import com.valvobex.wallpaper.data.model.notification.LocalNotificationConfig
import com.valvobex.wallpaper.data.model.notification.LocalNotificationTask
import com.valvobex.wallpaper.data.model.promotion.PromotionFeed
import com.valvobex.wallpaper.data.model.puzzle.PuzzleConfig
import com.valvobex.wallpaper.data.source.WallpapersDataSource
import com.valvobex.wallpaper.misc.ad.AdConfig
import com.valvobex.wallpaper.ui.subscribe.SubsConfig
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The context supplies filesDir for the two JSON files and the resources read by ResourceReader.
 */
class WallpapersLocalDataSource(
    private val context: Context
) : WallpapersDataSource {
    /**
     * Created on first use and shared by every parse, including the two write helpers below, which
     * reach it through their source argument.
     */
    private val gson by lazy { Gson() }

    /**
     * Holds no value until observerCoinsBalance, refreshCoinsBalance or a coin change sets it from
     * preferences.
     */
    private val observableCoinsBalance = MutableLiveData<Int>()
    /**
     * These three stay empty until a refresh or check-in method sets them, so observers see
     * nothing before that.
     */
    private val observableLastDailyCheckInTime = MutableLiveData<Long>()
    private val observableLastContinuousCheckInTime = MutableLiveData<Long>()
    private val observableContinuousCheckInDays = MutableLiveData<Int>()

    /**
     * Builds a new File handle on each call; the file exists on disk only after the first history
     * save.
     */
    private fun historyFile() = File(context.filesDir, HISTORY_FILENAME)

    private fun likedFile() = File(context.filesDir, LIKED_FILENAME)

    /**
     * An empty resource becomes Result.Error(NullPointerException) before Gson sees it, so a null
     * parse result is not wrapped in Success; read or parse failures are printed and returned as
     * Result.Error.
     */
    override suspend fun getConfigBgList(diyType: Int): Result<ApiConfigBg> {
        return withContext(Dispatchers.IO) {
            try {
                // diy type 3 is the 4D background list
                val bgId = if (diyType == 3) {
                    R.raw.diy_4d_image_background
                } else R.raw.diy_image_background
                val json = ResourceReader.readRawResource(context, bgId)
                if (json.isNotEmpty()) {
                    val item = gson.fromJson(json, ApiConfigBg::class.java)
                    Result.Success(item)
                } else {
                    Result.Error(NullPointerException())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(e)
            }
        }
    }

    override fun destroy() {
    }

    /**
     * These feed queries return an error instead of throwing, unlike getWallpaper, getServerTime,
     * upload and getCoinAcquisitionTasks, which throw IllegalStateException.
     */
    override suspend fun getMixResources(category: String, page: Int, pageSize: Int): Result<ApiWallpaper> {
        return Result.Error(NullPointerException("local getMixResources is null"))
    }

    override suspend fun getThemes(page: Int, pageSize: Int): Result<ApiWallpaper> {
        return Result.Error(NullPointerException("local getThemes is null"))
    }

    override suspend fun getRecommendWallpapers(page: Int, pageSize: Int): Result<ApiWallpaper> {
        return Result.Error(NullPointerException("local Recommend Wallpapers is null"))
    }

    override suspend fun getWallpaper(id: String): Result<ApiItemWrapper> {
        throw IllegalStateException("本地不支持")
    }

    override suspend fun getWallpapers(
        category: String,
        page: Int,
        pageSize: Int
    ): Result<ApiWallpaper> {
        // getWallpapersTask always yields Result.Error; page and pageSize are not used.
        return withContext(Dispatchers.IO) {
            getWallpapersTask(category, this@WallpapersLocalDataSource)
        }
    }

    override suspend fun getServerTime(): Result<Long> {
        throw IllegalStateException("本地不支持")
    }

    /**
     * There is no empty check here: if Gson yields null, reading item.tasks throws, and the catch
     * turns that into Result.Error, the same as a malformed file.
     */
    override suspend fun getLocalNotificationTasks(): Result<List<LocalNotificationTask>> {
        return withContext(Dispatchers.IO) {
            try {
                val json = ResourceReader.readRawResource(context, R.raw.local_notification)
                val item = gson.fromJson(json, LocalNotificationConfig::class.java)
                Result.Success(item.tasks)
            } catch (e: Exception) {
                Result.Error(e)
            }
        }
    }

    /**
     * A missing or empty file counts as an empty history, not an error; only unreadable or
     * malformed content gives Result.Error.
     */
    override suspend fun getWallpapersHistory(): Result<History> {
        return withContext(Dispatchers.IO) {
            try {
                val historyFile = historyFile()
                if (!historyFile.exists()) {
                    return@withContext Result.Success(History(arrayListOf()))
                }
                val text = historyFile.readText()
                if (text.isEmpty()) {
                    return@withContext Result.Success(History(arrayListOf()))
                }
                val wallpaperHistory = gson.fromJson(text, History::class.java)
                Result.Success(wallpaperHistory)
            } catch (e: Exception) {
                Result.Error(e)
            }
        }
    }

    /**
     * If the read fails, the save starts from an empty list, so the rewritten file holds only this
     * wallpaper and the earlier entries are lost.
     */
    override suspend fun saveWallpaperHistory(wallpaper: Wallpaper) {
        val historyResult = getWallpapersHistory()
        val wallpaperHistory =
            if (historyResult is Result.Success) historyResult.data else History(arrayListOf())
        // Entries match by id here, while the liked list matches by key. Removing first keeps one
        // copy, placed at the front: saving A onto [B, A] gives [A, B].
        wallpaperHistory.wallpapers.removeAll { it.id == wallpaper.id }
        wallpaperHistory.wallpapers.add(0, wallpaper)
        withContext(Dispatchers.IO) {
            saveWallpaperHistoryTask(this@WallpapersLocalDataSource, wallpaperHistory)
        }
    }

    /**
     * Same rules as getWallpapersHistory: a missing or empty file gives an empty list, and bad
     * JSON gives Result.Error.
     */
    override suspend fun getLikedWallpapers(): Result<LikedWallpaper> {
        return withContext(Dispatchers.IO) {
            try {
                val likedFile = likedFile()
                if (!likedFile.exists()) {
                    return@withContext Result.Success(LikedWallpaper(ArrayList()))
                }
                val text = likedFile.readText()
                if (text.isEmpty()) {
                    return@withContext Result.Success(LikedWallpaper(ArrayList()))
                }
                val wallpaperHistory = gson.fromJson(text, LikedWallpaper::class.java)
                Result.Success(wallpaperHistory)
            } catch (e: Exception) {
                Result.Error(e)
            }
        }
    }

    /**
     * The action changes the loaded list in place, and that list is then written out whole. As
     * with history, a failed read means starting over from an empty list.
     */
    private suspend fun saveLikedWallpaperInner(saveAction: (LikedWallpaper) -> Unit) {
        val likedResult = getLikedWallpapers()
        val likedWallpaper =
            if (likedResult is Result.Success) likedResult.data else LikedWallpaper(arrayListOf())
        saveAction(likedWallpaper)
        withContext(Dispatchers.IO) {
            saveLikedWallpaperTask(this@WallpapersLocalDataSource, likedWallpaper)
        }
    }

    override suspend fun deleteLikedWallpaper(wallpaper: Wallpaper) {
        saveLikedWallpaperInner(deleteLikedWallpaperAction(wallpaper))
    }

    override suspend fun saveLikedWallpaper(wallpaper: Wallpaper) {
        saveLikedWallpaperInner(saveLikedWallpaperAction(wallpaper))
    }

    override suspend fun upload(
        file: File,
        type: Int,
        name: String,
        token: String
    ): Boolean {
        throw IllegalStateException("本地不支持")
    }

    /**
     * Loads from preferences only while the LiveData is empty; later calls return the cached value
     * without reading again, and refreshCoinsBalance forces a reload.
     */
    override fun observerCoinsBalance(): LiveData<Int> {
        if (observableCoinsBalance.value == null) {
            observableCoinsBalance.value = PreferenceHelper.getInt(KEY_USER_COINS_BALANCE)
        }
        return observableCoinsBalance
    }

    override suspend fun getCoinAcquisitionTasks(): Result<List<Task>> {
        throw IllegalStateException("本地不支持")
    }

    override fun saveCoins(amount: Int) {
        increaseCoinBalance(amount)
    }

    /**
     * Spends by adding the negated amount: a balance of 50 with amount 20 becomes 30.
     */
    override fun consumeCoins(amount: Int) {
        increaseCoinBalance(amount * -1)
    }

    /**
     * The resource read sits outside the try, so a read failure reaches the caller; only Gson
     * errors become null.
     */
    override suspend fun getAdConfig(): AdConfig? {
        return withContext(Dispatchers.IO) {
            val json = ResourceReader.readRawResource(context, R.raw.ad_config)
            try {
                gson.fromJson(json, AdConfig::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Follows the same pattern as getAdConfig: a read failure propagates, and a parse failure
     * returns null.
     */
    override suspend fun getSubsConfig(): SubsConfig? {
        return withContext(Dispatchers.IO) {
            val json = ResourceReader.readRawResource(context, R.raw.subs_config)
            try {
                gson.fromJson(json, SubsConfig::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Works like getConfigBgList: empty text gives Result.Error(NullPointerException), and
     * exceptions are printed and wrapped.
     */
    override suspend fun getPuzzleConfig(): Result<PuzzleConfig> {
        return withContext(Dispatchers.IO) {
            try {
                val json = ResourceReader.readRawResource(context, R.raw.puzzle_config)
                if (json.isNotEmpty()) {
                    val puzzleConfig = gson.fromJson(json, PuzzleConfig::class.java)
                    Result.Success(puzzleConfig)
                } else {
                    Result.Error(NullPointerException())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(e)
            }
        }
    }

    /**
     * Same empty check and error wrapping as getPuzzleConfig.
     */
    override suspend fun getPromotionFeedItem(): Result<PromotionFeed> {
        return withContext(Dispatchers.IO) {
            try {
                val json = ResourceReader.readRawResource(context, R.raw.feed_promotion)
                if (json.isNotEmpty()) {
                    val item = gson.fromJson(json, PromotionFeed::class.java)
                    Result.Success(item)
                } else {
                    Result.Error(NullPointerException())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(e)
            }
        }
    }

    /**
     * Unlike observerCoinsBalance, this always overwrites the LiveData with the stored value.
     */
    override fun refreshCoinsBalance() {
        val balance = PreferenceHelper.getInt(KEY_USER_COINS_BALANCE)
        observableCoinsBalance.value = balance
    }

    /**
     * The balance comes from the LiveData, falling back to the stored preference value when it is
     * unset, so a stored balance is counted even before it has been loaded. Nothing
     * here stops the result going below zero, and the sum can overflow Int.
     */
    private fun increaseCoinBalance(value: Int) {
        val balance = observableCoinsBalance.value ?: PreferenceHelper.getInt(KEY_USER_COINS_BALANCE)
        // For example, a balance of 100 with value -30 gives 70, which is set on the LiveData and
        // then stored.
        val newBalance = value + balance
        observableCoinsBalance.value = newBalance
        PreferenceHelper.putInt(newBalance, KEY_USER_COINS_BALANCE)
    }

    override suspend fun getLastDailyCheckInTime(): Long {
        return PreferenceHelper.getLong(KEY_LAST_DAILY_CHECK_IN_TIME)
    }

    override suspend fun getLastContinuousCheckInTime(): Long {
        return PreferenceHelper.getLong(KEY_LAST_CONTINUOUS_CHECK_IN_TIME)
    }

    /**
     * The streak survives only if the last check-in was today, or was yesterday (adding one day
     * moves it into today). If it survives and 7 or more days are stored but today is not yet
     * checked in, the count resets to 0, so a full week starts over the next day. Otherwise the
     * stored count is returned. An older check-in also stores and returns 0. Examples: yesterday
     * with 7 gives 0, yesterday with 3 gives 3, today with 7 gives 7, two days ago gives 0.
     */
    override suspend fun getContinuousCheckInDays(): Int {
        val lastCheckInTime = getLastContinuousCheckInTime()
        val todayCheckedIn = DateUtils.isToday(lastCheckInTime)
        val yesterdayIsToday = DateUtils.isToday(lastCheckInTime + DateUtils.DAY_IN_MILLIS)
        return if (todayCheckedIn || yesterdayIsToday) {
            val days = PreferenceHelper.getInt(KEY_CONTINUOUS_CHECK_IN_DAYS)
            if (days >= 7 && !todayCheckedIn) {
                PreferenceHelper.putInt(0, KEY_CONTINUOUS_CHECK_IN_DAYS)
                0
            } else {
                days
            }
        } else {
            PreferenceHelper.putInt(0, KEY_CONTINUOUS_CHECK_IN_DAYS)
            0
        }
    }

    /**
     * These return the LiveData as it stands, without reading preferences.
     */
    override fun observeLastDailyCheckInTime(): LiveData<Long> {
        return observableLastDailyCheckInTime
    }

    override fun observeLastContinuousCheckInTime(): LiveData<Long> {
        return observableLastContinuousCheckInTime
    }

    override fun observeContinuousCheckInDays(): LiveData<Int> {
        return observableContinuousCheckInDays
    }

    /**
     * Nothing checks for an earlier check-in today; a second call just moves the stored time
     * forward.
     */
    override fun dailyCheckIn() {
        val checkInTime = System.currentTimeMillis()
        observableLastDailyCheckInTime.value = checkInTime
        PreferenceHelper.putLong(checkInTime, KEY_LAST_DAILY_CHECK_IN_TIME)
    }

    /**
     * The new count comes from the LiveData, not from preferences. If
     * refreshContinuousCheckInStatus has not run, the empty value counts as 0, so the stored count
     * is overwritten with 1. From a refreshed 3, the count becomes 4. The 7-day reset is applied
     * only in getContinuousCheckInDays.
     */
    override fun continuousCheckIn() {
        val checkInTime = System.currentTimeMillis()
        observableLastContinuousCheckInTime.value = checkInTime
        PreferenceHelper.putLong(checkInTime, KEY_LAST_CONTINUOUS_CHECK_IN_TIME)
        val checkInDays = (observableContinuousCheckInDays.value ?: 0) + 1
        observableContinuousCheckInDays.value = checkInDays
        PreferenceHelper.putInt(checkInDays, KEY_CONTINUOUS_CHECK_IN_DAYS)
    }

    override suspend fun refreshDailyCheckInStatus() {
        val checkInTime = getLastDailyCheckInTime()
        observableLastDailyCheckInTime.value = checkInTime
    }

    /**
     * getContinuousCheckInDays may write 0 back to preferences, so refreshing can reset a broken
     * streak as well as read it.
     */
    override suspend fun refreshContinuousCheckInStatus() {
        val checkInTime = getLastContinuousCheckInTime()
        observableLastContinuousCheckInTime.value = checkInTime
        val continuousCheckInDays = getContinuousCheckInDays()
        observableContinuousCheckInDays.value = continuousCheckInDays
    }

    /** Feeds are only served remotely; there is no copy of them here. */
    private fun getWallpapersTask(category: String, source: WallpapersLocalDataSource): Result<ApiWallpaper> =
        Result.Error(NullPointerException("local $category wallpapers are null"))

    /**
     * Both helpers replace the file's whole content with the serialized object; the save methods
     * call them inside withContext(Dispatchers.IO).
     */
    private fun saveWallpaperHistoryTask(source: WallpapersLocalDataSource, history: History) =
        source.historyFile().writeText(source.gson.toJson(history))

    private fun saveLikedWallpaperTask(source: WallpapersLocalDataSource, liked: LikedWallpaper) =
        source.likedFile().writeText(source.gson.toJson(liked))

    /** Puts [wallpaper] first in the liked list, in place of an earlier entry of the same key. */
    private fun saveLikedWallpaperAction(wallpaper: Wallpaper): (LikedWallpaper) -> Unit = { liked ->
        liked.wallpapers.removeAll { it.key == wallpaper.key }
        liked.wallpapers.add(0, wallpaper)
    }

    /**
     * Removes every entry with the same key. If there is none, the list is unchanged, but the file
     * is still rewritten.
     */
    private fun deleteLikedWallpaperAction(wallpaper: Wallpaper): (LikedWallpaper) -> Unit = { liked ->
        liked.wallpapers.removeAll { it.key == wallpaper.key }
    }

    /**
     * The file names are resolved against filesDir, and the KEY_ values name the preference
     * entries shared by the coin and check-in methods.
     */
    companion object {
        private const val HISTORY_FILENAME = "history.json"
        private const val LIKED_FILENAME = "liked.json"
        private const val KEY_USER_COINS_BALANCE = "user_coins_balance"
        private const val KEY_LAST_DAILY_CHECK_IN_TIME = "last_daily_check_in_time"
        private const val KEY_LAST_CONTINUOUS_CHECK_IN_TIME = "last_continuous_check_in_time"
        private const val KEY_CONTINUOUS_CHECK_IN_DAYS = "continuous_check_in_days"
        private const val TAG = "WallpapersLocalDataSour"
    }
}
