package com.valvobex.wallpaper

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import java.util.ArrayDeque

/**
 * The application. It keeps the app context for code that has none, and the counters and the
 * stack of stopped screens that [AppLifecycleTracker] uses to bring the splash back.
 */
class WallpaperApplication : Application() {
    var startCount = 0
    var launchCount = 0
    var foreground = false
    var sdkReady = false
    var initialized = false

    /** The screens stopped last, newest first; peek gives null when there is none. */
    val pendingIntents = ArrayDeque<ComponentName>()
    var pendingIntent: Intent? = null

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }

    companion object {
        lateinit var appContext: Context

        val context: Context get() = appContext
    }
}

val Context.app: WallpaperApplication get() = applicationContext as WallpaperApplication
