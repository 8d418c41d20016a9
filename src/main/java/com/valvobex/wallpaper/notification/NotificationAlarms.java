package com.valvobex.wallpaper.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;

import java.util.ArrayList;
import java.util.Iterator;

/** Holds alarm PendingIntents so they can be cancelled together. */
public abstract class NotificationAlarms {

    /**
     * Only pendingIntents is read or emptied by cancelAll.
     */
    public static final ArrayList cancelledIntents = new ArrayList();
    public static final ArrayList pendingIntents = new ArrayList();

    public static void cancelAll(AlarmManager alarmManager) {
        ArrayList arrayList = pendingIntents;
        // An empty list returns at once. Otherwise every held intent is cancelled, then the list
        // is cleared, so a second call cancels nothing.
        if (arrayList.isEmpty()) return;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            alarmManager.cancel((PendingIntent) it.next());
        }
        pendingIntents.clear();
    }
}
