/*
 * onCreate sets appContext before anything else, then counts the start, configures billing,
 * registers AppLifecycleTracker and initialises ads. getDataRepository hands out the
 * ServiceLocator's single repository.
 */
package com.valvobex.wallpaper

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.data.source.WallpapersRepository
import com.valvobex.wallpaper.misc.ad.Ad
import com.xm.play.billing.Billing
import java.util.ArrayDeque
import kotlinx.coroutines.MainScope

/**
 * The application. It keeps the app context for code that has none, counts its starts, sets up
 * billing and the ads, and keeps the counters and the stack of stopped screens that
 * [AppLifecycleTracker] uses to bring the splash back.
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
        // Must come first, because PreferenceHelper reaches its store through this context and the
        // next line already reads it.
        appContext = applicationContext
        // Read, add one, write: a stored 4 becomes 5, and a first start reads the default 0 and
        // stores 1.
        PreferenceHelper.putInt(PreferenceHelper.getInt(KEY_CREATE_COUNT) + 1, KEY_CREATE_COUNT)
        Billing.config.apply {
            application = this@WallpaperApplication
            defaultScope = MainScope()
            // There is no Play key here: the billing stand-in verifies nothing.
            publicKey = ""
        }
        // Registered in onCreate so it sees every activity the app creates.
        registerActivityLifecycleCallbacks(AppLifecycleTracker(this))
        Ad.init(applicationContext)
    }

    fun getDataRepository(): WallpapersRepository = ServiceLocator.provideWallpapersRepository(this)

    companion object {
        /** How many times the app has started; the limited theme-icon event compares against it. */
        private const val KEY_CREATE_COUNT = "application_create_count"

        // Lateinit, so reading it before onCreate runs throws
        // UninitializedPropertyAccessException.
        lateinit var appContext: Context

        val context: Context get() = appContext
    }
}

/**
 * Throws ClassCastException if the application object is some other class.
 */
val Context.app: WallpaperApplication get() = applicationContext as WallpaperApplication
