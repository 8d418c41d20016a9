/*
 * Keeps app-wide static lists of notification tasks and alarm PendingIntents. cancelAll cancels
 * each stored intent with the given AlarmManager, then empties the intent list so later scheduling
 * starts fresh; the task list is left as it is.
 */
package com.valvobex.wallpaper.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;

import com.valvobex.wallpaper.data.model.notification.LocalNotificationTask;

import java.util.ArrayList;
import java.util.Iterator;

/** Holds alarm PendingIntents so they can be cancelled together. */
public abstract class NotificationAlarms {

    public static final ArrayList<LocalNotificationTask> tasks = new ArrayList<>();
    public static final ArrayList<PendingIntent> pendingIntents = new ArrayList<>();

    public static void cancelAll(AlarmManager alarmManager) {
        ArrayList arrayList = pendingIntents;
        if (arrayList.isEmpty()) return;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            alarmManager.cancel((PendingIntent) it.next());
        }
        pendingIntents.clear();
    }
}
