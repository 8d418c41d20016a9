package com.valvobex.wallpaper.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import android.util.Log
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.WallpaperApplication
import com.valvobex.wallpaper.data.model.notification.LocalNotificationTask
import com.valvobex.wallpaper.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Send notification for local notification task
 *
 * @param context The context
 * @param task The LocalNotificationTask to send
 */
fun sendNotification(context: Context, task: LocalNotificationTask) {
    when (task.type) {
        // Daily reward reminder
        200 -> {
            val application = context.applicationContext as WallpaperApplication
            val repository = ServiceLocator.provideWallpapersRepository(application)
            MainScope().launch {
                val lastCheckInTime = repository.getLastDailyCheckInTime()
                if (DateUtils.isToday(lastCheckInTime)) {
                    Log.d("local_notification", "daily reward task completed, skip notification")
                    return@launch
                }

                // Load pictures in background
                val (smallPicture, bigPicture) = withContext(Dispatchers.IO) {
                    val smallPictureDeferred = async { task.getBigIconBitmap(context) }
                    val bigPictureDeferred = async { task.getBigPictureBitmap(context) }
                    smallPictureDeferred.await() to bigPictureDeferred.await()
                }

                val notificationBuilder =
                    buildNotification(context, task.title, task.text, smallPicture, bigPicture)

                val notificationManager = NotificationManagerCompat.from(context)
                notificationManager.notify(task.type, notificationBuilder)
                Log.d("local_notification", "${task.type} notification sent")
            }
        }

        // Lucky spin reminder
        400 -> {
            MainScope().launch {
                val (smallPicture, bigPicture) = withContext(Dispatchers.IO) {
                    task.getBigIconBitmap(context) to task.getBigPictureBitmap(context)
                }
                NotificationManagerCompat.from(context).notify(
                    task.type, buildNotification(context, task.title, task.text, smallPicture, bigPicture)
                )
                Log.d("local_notification", "${task.type} notification sent")
            }
        }

        // Continuous check-in reminder
        300 -> {
            val application = context.applicationContext as WallpaperApplication
            val repository = ServiceLocator.provideWallpapersRepository(application)
            MainScope().launch {
                val lastCheckInTime = repository.getLastContinuousCheckInTime()
                if (DateUtils.isToday(lastCheckInTime)) {
                    Log.d("local_notification", "check in task completed, skip notification")
                    return@launch
                }
                // Load pictures in background
                val (smallPicture, bigPicture) = withContext(Dispatchers.IO) {
                    val smallPictureDeferred = async { task.getBigIconBitmap(context) }
                    val bigPictureDeferred = async { task.getBigPictureBitmap(context) }
                    smallPictureDeferred.await() to bigPictureDeferred.await()
                }

                val notificationBuilder =
                    buildNotification(context, task.title, task.text, smallPicture, bigPicture)
                val notificationManager = NotificationManagerCompat.from(context)
                notificationManager.notify(task.type, notificationBuilder)
                Log.d("local_notification", "${task.type} notification sent")
            }
        }
    }
}

private fun createPendingIntent(context: Context): PendingIntent {
    val intent = Intent(context, MainActivity::class.java).apply {
        putExtra("destination", "coin_center")
    }
    return PendingIntent.getActivity(
        context,
        0,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT
    )
}
