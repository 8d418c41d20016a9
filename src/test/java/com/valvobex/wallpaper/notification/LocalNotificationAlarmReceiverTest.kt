/*
 * Checks the local reminder alarm under Robolectric. Each test calls the receiver's onReceive
 * directly with a task type, then polls the main looper until a notification is posted or the wait
 * runs out. Setup sets the framework clock to real time, creates the reminder channel and
 * registers one daily-coins task of type 200 in NotificationAlarms.tasks. Teardown clears those
 * tasks and the ServiceLocator, so the next test does not inherit the task or the check-in. One
 * test reads the posted notification's title and tap target; the other checks in first and expects
 * nothing posted.
 */
package com.valvobex.wallpaper.notification

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import androidx.transition.createNotificationChannel
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.data.model.notification.LocalNotificationTask
import com.valvobex.wallpaper.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocalNotificationAlarmReceiverTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(NotificationManager::class.java)

    /**
     * Fires the alarm for [type] and waits up to 400 rounds of idling plus 25 ms, about 10 seconds
     * in all. It returns at the first notification, so a test that expects none lets the whole
     * wait run before it asserts.
     */
    private fun fire(type: Int) {
        LocalNotificationAlarmReceiver().onReceive(app, Intent().putExtra("type", type))
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shadowOf(manager).allNotifications.isNotEmpty()) return
            Thread.sleep(25)
        }
    }

    @Before
    fun schedule() {
        // "Today" of DateUtils is the framework clock: set it to the real time the app writes.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // As MainFragment does: the channel, then the day's tasks the alarms fire for.
        createNotificationChannel(app, "local_notification", "Reminders", "Reminders")
        NotificationAlarms.tasks.add(LocalNotificationTask(200, "Daily coins", "Check in today", time = "10:00:00"))
    }

    @After
    fun reset() {
        NotificationAlarms.tasks.clear()
        ServiceLocator.clear()
    }

    @Test
    fun dailyRewardAlarmPostsANotificationThatOpensTheCoinsCenter() {
        fire(200)
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Daily coins", shadowOf(notification).contentTitle)
        // savedIntent is the Intent wrapped in the notification's PendingIntent, so its component
        // and extras show where a tap lands.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opened.component?.className)
        assertEquals("coin_center", opened.getStringExtra("destination"))
    }

    @Test
    fun noDailyRewardReminderOnceCheckedInToday() {
        // Checking in through the same repository the receiver reads makes the daily task count as
        // done for today.
        ServiceLocator.provideWallpapersRepository(app).dailyCheckIn()
        fire(200)
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }
}
