/*
 * Builds the notifications shown for local tasks. downloadImages loads a task's icon and big
 * picture off the main thread. It returns them as a pair whose parts fit buildNotification's icon
 * and bigPic parameters. buildNotification returns a colorized, auto-cancelling notification that
 * opens SplashActivity with a "coin_center" destination when tapped.
 */
package com.valvobex.wallpaper.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.BigPictureStyle
import androidx.core.content.ContextCompat
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.data.model.notification.LocalNotificationTask
import com.valvobex.wallpaper.ui.splash.SplashActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun buildNotification(
    context: Context,
    contentTitle: String,
    contentText: String,
    icon: Bitmap?,
    bigPic: Bitmap?,
): Notification {
    val color = ContextCompat.getColor(context, R.color.default_notification_color)
    val destinationIntent = Intent(context, SplashActivity::class.java)
    destinationIntent.putExtra("destination", "coin_center")
    // Request code 0 and an identical intent mean every notification built here shares one tap
    // target.
    val pendingIntent = PendingIntent.getActivity(
        context,
        0,
        destinationIntent,
        PendingIntent.FLAG_IMMUTABLE
    )

    // On Android 8 and later the "local_notification" channel must already exist, or the
    // notification is not shown.
    val builder = NotificationCompat.Builder(context, "local_notification")
        .setContentTitle(contentTitle)
        .setContentText(contentText)
        .setContentIntent(pendingIntent)
        .setSmallIcon(R.drawable.ic_notification_small)
        .setLargeIcon(icon)
        .setColor(color)
        .setColorized(true)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setAutoCancel(true)

    if (bigPic != null) {
        // With a big picture, the expanded view shows it and hides the large icon, so the image is
        // not shown twice.
        builder.setStyle(BigPictureStyle().bigPicture(bigPic).bigLargeIcon(null as Bitmap?))
    }
    return builder.build()
}


suspend fun downloadImages(
    task: LocalNotificationTask,
    context: Context,
): Pair<Bitmap?, Bitmap?> {
    // Ref holders let the IO block assign values that are read after it returns. Either one stays
    // null when its load yields null, and buildNotification accepts null.
    val icon = Ref.ObjectRef<Bitmap>()
    val bigPic = Ref.ObjectRef<Bitmap>()
    // The two loads run one after the other, and the caller suspends until both finish.
    withContext(Dispatchers.IO) {
        icon.element = task.getBigIconBitmap(context)
        bigPic.element = task.getBigPictureBitmap(context)
    }
    return Pair(icon.element, bigPic.element)
}
