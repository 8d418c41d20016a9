/*
 * Turns alarm broadcasts into local notifications. createAlarmTask builds the PendingIntent that
 * an alarm fires, tagged with a task's type code. onReceive reads that code back, finds the
 * matching task in NotificationAlarms.tasks and passes it to sendNotification. Both sides depend
 * on the same three codes: 200, 300 and 400.
 */
package com.valvobex.wallpaper.notification

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.app.PendingIntent
import com.valvobex.wallpaper.data.model.notification.LocalNotificationTask
import androidx.transition.isNotificationAllowed

class LocalNotificationAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (!context.isNotificationAllowed()) {
            // Notifications are off: cancel the pending alarms and drop the scheduled tasks
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            NotificationAlarms.cancelAll(alarmManager)
            NotificationAlarms.tasks.clear()
            return
        }
        // An intent without the extra reads as type 0. The lookup returns the first task of that
        // type, so later tasks that share the type are not reached here.
        val type = intent.getIntExtra("type", DEFAULT_TYPE)
        val cancelledIntent = NotificationAlarms.tasks.find { it.type == type }
            ?: return
        // Only the codes that createAlarmTask can build lead to a notification, and any other
        // matched task is ignored.
        when (cancelledIntent.type) {
            200, 300, 400 -> sendNotification(context, cancelledIntent)
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0

        /** The alarm of a task: a broadcast to this receiver with the task's type; null for other types. */
        fun createAlarmTask(context: Context, task: LocalNotificationTask): PendingIntent? {
            val action = when (task.type) {
                200 -> "com.valvobex.wallpaper.notification.DAILY_REWARD"
                300 -> "com.valvobex.wallpaper.notification.CHECK_IN"
                400 -> "com.valvobex.wallpaper.notification.LUCKY_SPIN"
                else -> return null
            }
            val intent = Intent(context, LocalNotificationAlarmReceiver::class.java)
                .setAction(action)
                .putExtra("type", task.type)
            // The request code is the task type, so each type has its own PendingIntent. Building
            // one again for the same type matches the existing one instead of adding a second.
            return PendingIntent.getBroadcast(context, task.type, intent, PendingIntent.FLAG_IMMUTABLE)
        }
    }
}
