/*
 * The top-level functions wrap one shared registry, and the top activity is held weakly, apart
 * from the list.
 */
package com.valvobex.wallpaper

import android.app.Activity
import android.util.Log
import java.lang.ref.WeakReference

/** The activities that are alive, oldest first, and the one that was resumed last. */
object ActivityTracker {
    /**
     * The list holds strong references, so an activity stays listed until removeActivityContainer
     * runs for it.
     */
    val activities = ArrayList<Activity>()

    var topActivity: WeakReference<Activity>? = null

    fun getTopActivity(): Activity? = topActivity?.get()

    /** Whether an ad is on screen: ad SDKs show their full-screen ads in an activity of their own. */
    fun hasAdActivity(): Boolean = activities.any { activity ->
        val name = activity.javaClass.name
        // Matches by package prefix, or by a simple class name that contains AdActivity.
        AD_ACTIVITY_PACKAGES.any { name.startsWith(it) } || activity.javaClass.simpleName.contains("AdActivity")
    }

    private val AD_ACTIVITY_PACKAGES = listOf("com.applovin.", "com.google.android.gms.ads.", "com.facebook.ads.")
}

var activityStackTop: WeakReference<Activity>?
    get() = ActivityTracker.topActivity
    set(value) {
        ActivityTracker.topActivity = value
    }

fun addOrUpdateActivityContainer(activity: Activity) {
    // Removing first keeps each activity listed once and moves a repeat to the end: [A, B] plus A
    // gives [B, A].
    ActivityTracker.activities.remove(activity)
    ActivityTracker.activities.add(activity)
}

fun removeActivityContainer(activity: Activity) {
    ActivityTracker.activities.remove(activity)
}

fun hasAdActivity() = ActivityTracker.hasAdActivity()

fun logger(message: String) {
    Log.d("AppLifecycle", message)
}
