/*
 * Describes one local notification and resolves what it needs when it is shown. The two suspend
 * loaders fetch the large icon and big picture bitmaps with Glide on the IO dispatcher. Each falls
 * back to a bundled drawable when no URI string is set, and returns null if loading throws.
 * triggerTime parses the HH:mm:ss time once, turns it into the next epoch-millisecond instant that
 * is still ahead, and caches that value in the instance for later calls.
 */
package com.valvobex.wallpaper.data.model.notification

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.Calendar
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class LocalNotificationTask(
    val type: Int,
    val title: String,
    val text: String,
    val bigIcon: String? = null,
    val bigPicture: String? = null,
    val time: String,
) {

    /**
     * submit().get() blocks the IO thread until Glide decodes the bitmap, skipping the memory
     * cache but allowing the disk cache.
     */
    suspend fun getBigIconBitmap(context: Context): Bitmap? {
        return withContext(Dispatchers.IO) {
            try {
                val requestBuilder = Glide.with(context).asBitmap()
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                return@withContext if (bigIcon.isNullOrBlank()) {
                    requestBuilder.load(R.drawable.local_notification_large_icon)
                        .submit().get()
                } else {
                    requestBuilder.load(Uri.parse(bigIcon)).submit().get()
                }
            } catch (e: Exception) {
                return@withContext null
            }
        }
    }

    suspend fun getBigPictureBitmap(context: Context): Bitmap? {
        return withContext(Dispatchers.IO) {
            try {
                val requestBuilder = Glide.with(context).asBitmap()
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                return@withContext if (bigPicture.isNullOrBlank()) {
                    requestBuilder.load(R.drawable.local_notification_big_picture)
                        .submit().get()
                } else {
                    requestBuilder.load(Uri.parse(bigPicture)).submit().get()
                }
            } catch (e: Exception) {
                return@withContext null
            }
        }
    }

    private var _triggerTime: Long? = null
    /**
     * The cached instant is computed from the clock at the first call, so later calls return the
     * same value even after it has passed.
     */
    fun triggerTime() = _triggerTime ?: computeTriggerTime(time).also { _triggerTime = it }

    //格式: HH:mm:ss
    companion object {

        private const val TIME_SEPARATOR = ':'
        const val DESTINATION = "destination"
        const val COIN_CENTER = "coin_center"
        const val TYPE_DAILY_REWARD = 200
        const val TYPE_CHECK_IN = 300
        const val TYPE_LUCK_SPIN = 400

        private fun computeTriggerTime(time: String): Long {
            val (hour, minute, second) = parseTime(time)
            return computeTriggerTime(hour, minute, second)
        }

        private fun parseTime(time: String): Triple<Int, Int, Int> {
            return try {
                val times = time.split(TIME_SEPARATOR)
                Triple(times[0].toInt(), times[1].toInt(), times[2].toInt())
            } catch (e: Exception) {
                // Any malformed time, such as "9:30" with only two fields or a non-numeric part,
                // falls back to a random whole hour from 8 to 18 at :00:00.
                Triple(Random.nextInt(11) + 8, 0, 0)//返回一个[8,18]之间的随机时间
            }
        }

        private fun computeTriggerTime(hour: Int, minute: Int, second: Int): Long {
            val calendar = Calendar.getInstance()
            val now = calendar.timeInMillis
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, second)
            // An instant equal to now also counts as past. For example, at 20:00 a time of
            // 09:00:00 gives today's 09:00, so 86,400,000 ms are added to target tomorrow.
            // MILLISECOND is never reset, so the current milliseconds carry into the result.
            return calendar.timeInMillis.let { if (it <= now) it + 24 * 3600 * 1000 else it }
        }
    }
}
