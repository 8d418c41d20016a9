/*
 * Tracks activity lifecycle events to keep counters and flags on WallpaperApplication and to
 * decide when SplashActivity should be shown again. onActivityStopped pushes the stopped
 * activity's component onto pendingIntents, keeps its intent and clears sdkReady.
 * onActivityStarted later peeks that stack and starts the splash only if the app has just returned
 * to foreground, no ad activity is present, the screen is not on the excluded list, and the class
 * and intent object match what was stored. onActivityCreated sets sdkReady, so a freshly created
 * activity skips the check. startCount reaching zero on destroy logs a one-off analytics event.
 */
package com.valvobex.wallpaper

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.splash.SplashActivity
import java.lang.ref.WeakReference

class AppLifecycleTracker(val app: WallpaperApplication) :
    Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        logger("AppContext create-------> $activity")
        addOrUpdateActivityContainer(activity)
        // startCount counts created minus destroyed activities, so it reaches zero in
        // onActivityDestroyed only when every created activity is gone.
        app.startCount++
        app.foreground = false
        // Setting sdkReady here makes the following onActivityStarted return early, so a newly
        // created activity never brings up the splash.
        app.sdkReady = true
        if (activity.intent != null && activity.intent.hasCategory(Intent.CATEGORY_LAUNCHER) && activity.intent.action != null && activity.intent.action == Intent.ACTION_MAIN) {
            logger("-------> " + activity.intent.hasCategory(Intent.CATEGORY_LAUNCHER) + " " + activity.intent.action)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        app.startCount--
        removeActivityContainer(activity)
        // When the splash goes away, one recorded component is popped and the stored intent is
        // dropped, so the same return is not matched a second time.
        if (activity.javaClass.simpleName == "SplashActivity") {
            if (app.pendingIntents.size > 0) {
                app.pendingIntents.pop()
            }
            app.pendingIntent = null
        }

        if (app.startCount == 0) {
            // Setting pref_theme_icon_finish makes this event fire at most once, with the stored
            // unlock count sent as its type.
            if (PreferenceHelper.get("pref_theme_icon_limited_unlock", false) && !PreferenceHelper.get("pref_theme_icon_finish", false)){
                PreferenceHelper.put("pref_theme_icon_finish", true)
                val params = Bundle()
                params.putString("type", "${PreferenceHelper.getInt("pref_theme_unlock_count")}")
                AnalyticsLogger.logEvent(params,"w_theme_icon_activity", "get")
            }
        }


        logger("AppContext onActivityDestroyed-------> ${activity.componentName}")
    }

    override fun onActivityPaused(activity: Activity) {
        logger("AppContext onActivityPaused-------> ${activity.componentName}")
        activityStackTop?.clear()
        // Between a pause and the next resume, the top reference holds no activity.
        activityStackTop = WeakReference(null)
    }

    override fun onActivityResumed(activity: Activity) {
        logger("AppContext onActivityResumed-------> ${activity.componentName}")
        activityStackTop?.clear()
        activityStackTop = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        logger("AppContext onActivityStarted-------> ${activity.componentName}")
        // launchCount counts started minus stopped activities; initialized is false only after it
        // dropped to zero, so this start means a return from background and sets foreground.
        app.launchCount++
        if (!app.initialized) {
            app.initialized = true
            app.foreground = true
            logger("AppContext------->处于前台 ${activity.componentName}")
        }
        val componentPendingIntent = app.pendingIntents.peek()
        if (!app.foreground) {
            return
        }
        if (app.sdkReady) {
            return
        }
        if (componentPendingIntent == null) {
            return
        }

        if (hasAdActivity()) {
            return
        }
        // These screens never get the splash shown over them
        val className = activity.componentName.className
        val limited = !TextUtils.isEmpty(className) && (className.contains("WallpaperDetailActivity")
                || className.contains("WallpaperDetailTestActivity")
                || className.contains("DiyPreviewActivity")
                || className.contains("DiyChoseBgActivity")
                || className.contains("CropActivity")
                || className.contains("DiyActionActivity")
                || className.contains("DiyGravityActivity")
                || className.contains("DiyParallaxActivity"))
        if (limited) {
            return
        }

        // Returning to the same activity with the same intent it was left with: show the splash again
        if (componentPendingIntent.className == activity.componentName.className
            && (activity.intent != null && activity.intent === app.pendingIntent
                    || activity.intent == null && app.pendingIntent == null)
        ) {
            logger("show Splash $componentPendingIntent")
            app.foreground = false
            NetworkUtils.getAppContext()
                .startActivity(Intent(NetworkUtils.getAppContext(), SplashActivity::class.java).apply {
                    // NEW_TASK is added because the start goes through a context that is not this
                    // activity, and CLEAR_TOP removes whatever sits above an existing
                    // SplashActivity.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Each stop records where the user may come back to and clears sdkReady, so the next start
        // is checked for the splash.
        app.sdkReady = false
        app.pendingIntents.push(activity.componentName)
        app.pendingIntent = activity.intent

        logger("AppContext onActivityStopped-------> ${activity.componentName}")
        app.launchCount--
        if (app.launchCount == 0) {
            app.initialized = false
            System.currentTimeMillis()
            logger("AppContext------->处于后台")
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

}
