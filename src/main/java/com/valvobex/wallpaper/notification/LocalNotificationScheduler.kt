/*
 * Schedules one daily repeating alarm per local notification task and keeps two lists shared with
 * NotificationAlarms: the scheduled tasks and their pending intents. scheduleNotifications cancels
 * the old alarms, creates the channel and sets new alarms only when notifications are allowed.
 * getTask looks tasks up in the recorded list.
 */
package com.valvobex.wallpaper.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.util.Log
import androidx.transition.createNotificationChannel
import androidx.transition.isNotificationAllowed
import com.valvobex.wallpaper.R
import com.valvobex.wallpaper.data.model.notification.LocalNotificationTask

object LocalNotificationScheduler {

    // The same lists as NotificationAlarms', which the alarm receiver reads its tasks from.
    @JvmField
    val alarmTasks = NotificationAlarms.pendingIntents

    @JvmField
    val localNotificationTasks = NotificationAlarms.tasks

    fun scheduleNotifications(context: Context, tasks: List<LocalNotificationTask>) {
        // Nothing to do when the same tasks are already scheduled
        if (tasks == localNotificationTasks) return
        localNotificationTasks.clear()

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Cancelling first stops alarms from an earlier call firing alongside the new ones.
        alarmManager.cancelAllSchedules()

        val channelName = context.getString(R.string.local_notification_channel_name)
        val channelDesc = context.getString(R.string.local_notification_channel_desc)
        createNotificationChannel(
            context,
            "local_notification",
            channelName,
            channelDesc
        )
        val areNotificationsEnabled = context.isNotificationAllowed()
        if (!areNotificationsEnabled) {
            Log.d("local_notification", "local_notification notification switch off, skip setting alarms")
            // Both lists are empty at this point, so getTask returns null until a later call
            // succeeds.
            return
        }
        tasks.forEach { task ->
            val pendingIntent =
                LocalNotificationAlarmReceiver.createAlarmTask(context, task) ?: return@forEach
            // RTC does not wake the device; the first alarm comes near triggerTime, then roughly
            // every 24 hours.
            alarmManager.setInexactRepeating(
                AlarmManager.RTC,
                task.triggerTime(),
                AlarmManager.INTERVAL_DAY,
                pendingIntent
            )
            // Recorded so cancelAllSchedules can cancel it later.
            alarmTasks.add(pendingIntent)
            Log.d("local_notification", "${task.type} alarm set at ${task.triggerTime()}")
        }
        localNotificationTasks.addAll(tasks)
    }

    fun AlarmManager.cancelAllSchedules() {
        if (alarmTasks.isEmpty()) return
        Log.d("local_notification", "cancelAllSchedules")
        alarmTasks.forEach {
            cancel(it)
        }
        alarmTasks.clear()
    }

    fun getTask(type: Int): LocalNotificationTask? {
        // With duplicate types, the first task in list order wins.
        return localNotificationTasks.firstOrNull { it.type == type }
    }

    fun cancelAll(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancelAllSchedules()
        // Unlike scheduleNotifications, this needs no permission check to clear everything.
        localNotificationTasks.clear()
    }
}
