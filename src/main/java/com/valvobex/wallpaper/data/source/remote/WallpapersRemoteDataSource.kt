/*
 * Serves wallpaper lists, single wallpapers, uploads and server time from a Retrofit HTTP API, and
 * feature configs from JSON strings held in RemoteConfig. API getters share one rule: a response
 * whose data is null becomes Result.Error carrying the server's errorMsg, and any thrown exception
 * is also turned into Result.Error. Config getters parse with one lazily built Gson. Empty values
 * give either an error result or null, depending on the method. The history, liked, coin balance
 * and check-in methods throw IllegalStateException on every call.
 */
package com.valvobex.wallpaper.data.source.remote

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.LiveData
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valvobex.util.FileTypeUtil
import com.valvobex.util.ResourceReader
import com.valvobex.wallpaper.data.apimodel.ApiItemWrapper
import com.valvobex.wallpaper.data.apimodel.ApiWallpaper
import com.valvobex.wallpaper.data.model.History
import com.valvobex.wallpaper.data.model.LikedWallpaper
import com.valvobex.wallpaper.data.model.Result
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.coin.Task
import com.valvobex.wallpaper.data.model.coin.TaskConfig
import com.valvobex.wallpaper.data.model.diy.ApiConfigBg
import com.valvobex.wallpaper.data.model.notification.LocalNotificationConfig
import com.valvobex.wallpaper.data.model.notification.LocalNotificationTask
import com.valvobex.wallpaper.data.model.promotion.PromotionFeed
import com.valvobex.wallpaper.data.model.puzzle.PuzzleConfig
import com.valvobex.wallpaper.data.source.WallpaperService
import com.valvobex.wallpaper.data.source.WallpapersDataSource
import com.valvobex.wallpaper.misc.ad.AdConfig
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.subscribe.SubsConfig
import com.valvobex.wallpaper.misc.config.RemoteConfig
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The context is used only to read the bundled coin config in getCoinAcquisitionTasks when the
 * remote value is empty.
 */
class WallpapersRemoteDataSource(private val context: Context) :
    WallpapersDataSource {

    companion object {
        private const val TAG = "RemoteDataSource"
        /**
         * Milliseconds; upload pads any faster call up to this length with a coroutine delay.
         */
        private const val WALLPAPER_UPLOAD_MIN_DURATION = 1000L

        /** System properties that point the API and the server time at another host, such as this machine. */
        const val API_URL_PROPERTY = "wallpaper.api.url"
        /**
         * API_URL_PROPERTY is read once, when wallpaperService is first built, so setting it later
         * has no effect; TIME_URL_PROPERTY is read again on every getServerTime call.
         */
        const val TIME_URL_PROPERTY = "wallpaper.time.url"
    }

    /**
     * One instance shared by every config parser below, created on the first parse.
     */
    private val gson: Gson by lazy {
        GsonBuilder().create()
    }

    /**
     * Built on first access, from inside one of the API methods, with the base URL taken from the
     * system property at that moment or the default when it is unset.
     */
    private val wallpaperService: WallpaperService by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty(API_URL_PROPERTY, "https://backend.example/")!!)
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClientFactory.okHttpClient)
            .build()
            .create(WallpaperService::class.java)
    }

    /**
     * Succeeds only when the response carries non-null data.
     */
    override suspend fun getWallpapers(category: String, offset: Int, size: Int): Result<ApiWallpaper> {
        return try {
            val result = wallpaperService.getWallpapers(category, offset, size)
            result.data?.let {
                Result.Success(it)
            } ?: throw IllegalStateException(result.errorMsg)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Same null-data rule as getWallpapers, without a category.
     */
    override suspend fun getThemes(offset: Int, size: Int): Result<ApiWallpaper> {
        return try {
            val result = wallpaperService.getThemes(offset, size)
            result.data?.let {
                Result.Success(it)
            } ?: throw IllegalStateException(result.errorMsg)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Same null-data rule, paging within the given mix id.
     */
    override suspend fun getMixResources(
        mixId: String,
        offset: Int,
        size: Int
    ): Result<ApiWallpaper> {
        return try {
            val result = wallpaperService.getMixResources(mixId, offset, size)
            result.data?.let {
                Result.Success(it)
            } ?: throw IllegalStateException(result.errorMsg)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Sends four multipart parts: the file, then type, name and author. It returns true when the
     * call does not throw and false on any exception; the response content is not inspected.
     */
    override suspend fun upload(
        file: File,
        type: Int,
        name: String,
        author: String
    ): Boolean {
        val startTime = SystemClock.elapsedRealtime()
        val parts = ArrayList<MultipartBody.Part>()
        // The file is read as the request body when the call runs, not loaded up front.
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val fileName = file.name
        val extension = FileTypeUtil.getFileExtension(file)
        val body = MultipartBody.Part.createFormData(
            "resource",
            if (fileName.endsWith(extension)) fileName else "$fileName.$extension",
            requestFile
        )
        parts.add(body)
        parts.add(MultipartBody.Part.createFormData("type", type.toString()))
        parts.add(MultipartBody.Part.createFormData("name", name))
        parts.add(MultipartBody.Part.createFormData("author", author))
        val success = try {
            wallpaperService.uploadWallpaper(parts)
            true
        } catch (e: Exception) {
            false
        }
        // keep the upload visible for at least the minimum duration
        val duration = SystemClock.elapsedRealtime() - startTime
        // Failed uploads are padded too. For example, a call that ends after 300 ms is followed by
        // a 700 ms delay, and one that takes 1500 ms returns at once.
        if (duration < WALLPAPER_UPLOAD_MIN_DURATION) {
            delay(WALLPAPER_UPLOAD_MIN_DURATION - duration)
        }
        return success
    }

    /**
     * Every call throws, so history must come from another data source.
     */
    override suspend fun getWallpapersHistory(): Result<History> {
        throw IllegalStateException("远程尚未支持")
    }
    
    override suspend fun saveWallpaperHistory(wallpaper: Wallpaper) {
        throw IllegalStateException("远程尚未支持")
    }

    /**
     * Runs on the IO dispatcher; same null-data rule as the list getters.
     */
    override suspend fun getWallpaper(wallpaperKey: String): Result<ApiItemWrapper> {
        return withContext(Dispatchers.IO) {
            try {
                val result = wallpaperService.getWallpaper(wallpaperKey)
                return@withContext result.data?.let {
                    Result.Success(it)
                } ?: throw IllegalStateException(result.errorMsg)
            } catch (e: Exception) {
                Result.Error(e)
            }
        }
    }

    override suspend fun getConfigBgList(diyType: Int): Result<ApiConfigBg> {
        return withContext(Dispatchers.IO) {
            try {
                // A diyType of 3 selects the 4D background key; any other value, including unknown
                // ones, falls to the plain image key.
                val key = when (diyType) {
                    3 -> "diy_4d_image_background"
                    else -> "diy_image_background"
                }

                val jsonValue = RemoteConfig.getString(key)
                // An empty remote value gives Result.Error wrapping a NullPointerException without
                // parsing; malformed JSON is caught below and also returned as an error.
                if (jsonValue.isNotEmpty()) {
                    val bean = gson.fromJson(jsonValue, ApiConfigBg::class.java)
                    Result.Success(bean)
                } else {
                    Result.Error(NullPointerException())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(e)
            }  
        }
    }

    override suspend fun getLikedWallpapers(): Result<LikedWallpaper> {
        throw IllegalStateException("远程尚未支持")
    }

    override suspend fun saveLikedWallpaper(wallpaper: Wallpaper) {
        throw IllegalStateException("远程尚未支持")
    }

    override suspend fun deleteLikedWallpaper(wallpaper: Wallpaper) {
        throw IllegalStateException("远程尚未支持")
    }

    /**
     * Same empty-check and parse pattern as getConfigBgList, using a single fixed key.
     */
    override suspend fun getPuzzleConfig(): Result<PuzzleConfig> {
        return withContext(Dispatchers.IO) {
            try {
                val key = "puzzle_config"
                val jsonValue = RemoteConfig.getString(key)
                if (jsonValue.isNotEmpty()) {
                    val bean = gson.fromJson(jsonValue, PuzzleConfig::class.java)
                    Result.Success(bean)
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
     * The remote coin_config wins when it is non-empty; otherwise the raw resource is read on the
     * IO dispatcher. Parsing happens on the Default dispatcher, and null tasks become an empty
     * list.
     */
    override suspend fun getCoinAcquisitionTasks(): Result<List<Task>> {
        return try {
            var jsonConfig = RemoteConfig.getString("coin_config")
            if (jsonConfig.isEmpty()) {
                // fall back to the bundled config
                jsonConfig = withContext(Dispatchers.IO) {
                    ResourceReader.readRawResource(
                        context,
                        R.raw.coin_config
                    )
                }
            }
            val taskConfig = withContext(Dispatchers.Default) { gson.fromJson(jsonConfig, TaskConfig::class.java) }
            Result.Success(taskConfig.tasks ?: emptyList())
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Each balance and check-in method from here through continuousCheckIn throws, including the
     * non-suspend observers, so the call itself fails before any LiveData is returned.
     */
    override fun observerCoinsBalance(): LiveData<Int> {
        throw IllegalStateException("远程尚未支持")
    }

    override fun saveCoins(coins: Int) {
        throw IllegalStateException("远程尚未支持")
    }

    override fun consumeCoins(coins: Int) {
        throw IllegalStateException("远程尚未支持")
    }

    override fun refreshCoinsBalance() {
        throw IllegalStateException("远程尚未支持")
    }

    override suspend fun refreshDailyCheckInStatus() {
        throw IllegalStateException("远程尚未支持")
    }

    override suspend fun getLastDailyCheckInTime(): Long {
        throw IllegalStateException("远程尚未支持")
    }

    override fun observeLastDailyCheckInTime(): LiveData<Long> {
        throw IllegalStateException("远程尚未支持")
    }

    override fun dailyCheckIn() {
        throw IllegalStateException("远程尚未支持")
    }

    override suspend fun refreshContinuousCheckInStatus() {
        throw IllegalStateException("远程尚未支持")
    }

    override suspend fun getContinuousCheckInDays(): Int {
        throw IllegalStateException("远程尚未支持")
    }

    override fun observeContinuousCheckInDays(): LiveData<Int> {
        throw IllegalStateException("远程尚未支持")
    }

    override suspend fun getLastContinuousCheckInTime(): Long {
        throw IllegalStateException("远程尚未支持")
    }

    override fun observeLastContinuousCheckInTime(): LiveData<Long> {
        throw IllegalStateException("远程尚未支持")
    }

    override fun continuousCheckIn() {
        throw IllegalStateException("远程尚未支持")
    }

    /**
     * Never returns Result.Error. A failed request prints the stack trace, logs a server_time
     * failure event and returns the device clock in whole seconds, so 5_999 ms becomes 5.
     */
    override suspend fun getServerTime(): Result<Long> {
        return try {
            val serverTime =
                wallpaperService.getServerTime(System.getProperty(TIME_URL_PROPERTY, "http://worldtimeapi.org/api/timezone/Etc/UTC")!!)
            Result.Success(serverTime.unixtime)
        } catch (e: Exception) {
            e.printStackTrace()
            AnalyticsLogger.logEvent(null, "server_time", "failed")
            // fall back to the device clock, in seconds
            val nowTime = System.currentTimeMillis() / 1000
            Result.Success(nowTime)
        }
    }

    /**
     * There is no empty check: Gson returns null for an empty string, and any parse exception is
     * also mapped to null, so callers must handle null in both cases.
     */
    override suspend fun getSubsConfig(): SubsConfig? {
        val jsonValue = RemoteConfig.getString("subs_config")
        return withContext(Dispatchers.Default) {
            try {
                gson.fromJson(jsonValue, SubsConfig::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    override suspend fun getLocalNotificationTasks(): Result<List<LocalNotificationTask>> {
        val jsonConfig = RemoteConfig.getString("local_notification")
        // isBlank also rejects whitespace-only values. That case returns early, before switching
        // dispatchers.
        if (jsonConfig.isBlank()) {
            return Result.Error(IllegalStateException("no remote local_notification config"))
        }
        return withContext(Dispatchers.Default) {
            try {
                val config =
                    gson.fromJson(jsonConfig, LocalNotificationConfig::class.java)
                // The parsed tasks list is returned as-is, with no empty-list fallback, unlike the
                // coin tasks.
                Result.Success(config.tasks)
            } catch (e: Exception) {
                Result.Error(e)
            }
        }
    }

    /**
     * Same null-on-empty and null-on-failure behaviour as getSubsConfig.
     */
    override suspend fun getAdConfig(): AdConfig? {
        val jsonValue = RemoteConfig.getString("ad_config")
        return withContext(Dispatchers.Default) {
            try {
                gson.fromJson(jsonValue, AdConfig::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Same empty-check and parse pattern as getPuzzleConfig, using the feed_promotion key.
     */
    override suspend fun getPromotionFeedItem(): Result<PromotionFeed> {
        return withContext(Dispatchers.IO) {
            try {
                val key = "feed_promotion"
                val jsonValue = RemoteConfig.getString(key)
                if (jsonValue.isNotEmpty()) {
                    val bean = gson.fromJson(jsonValue, PromotionFeed::class.java)
                    Result.Success(bean)
                } else {
                    Result.Error(NullPointerException())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(e)
            }
        }
    }

    override suspend fun getRecommendWallpapers(offset: Int, size: Int): Result<ApiWallpaper> {
        return withContext(Dispatchers.IO) {
            try {
                // The category argument is fixed to "more"; only paging varies.
                val result = wallpaperService.getRecommendWallpapers("more", offset, size)
                return@withContext result.data?.let {
                    Result.Success(it)
                } ?: throw IllegalStateException(result.errorMsg)
            } catch (e: Exception) {
                Result.Error(e)
            }
        }
    }

    /**
     * The lazily built service and Gson are left as they are; nothing is released here.
     */
    override fun destroy() {
        // nothing to do
    }
}
