/*
 * Robolectric tests of app start from the launcher intent. In the first test, the splash shows one
 * full-screen ad and then hands off to the main screen, whose home feed comes from the stub
 * server. In the second, a return from the background goes through the splash and its ad again. In
 * the third, an EU user who declines the privacy sheet leaves the app. Activities are driven by
 * hand: each test reads the intent an activity started and builds the next activity from it. Every
 * test gets a fresh stub server and a cleared ServiceLocator, and tearDown clears them again.
 */
package com.valvobex.wallpaper.ui.splash

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.ActivityTracker
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.await
import com.valvobex.wallpaper.fullScreenAdShows
import com.valvobex.wallpaper.goOnline
import com.valvobex.wallpaper.homeFeed
import com.valvobex.wallpaper.views
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.ApiStubServer
import java.io.File

/**
 * Starts the app as Android would: the Application, then the launcher activity, following the splash
 * to the main screen. The README's start command runs [launchEndsOnTheMainScreenWithTheHomeFeed],
 * which prints the texts the screen shows and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class StartAppTest {
    private lateinit var server: ApiStubServer

    @Before
    fun setUp() {
        // The app's network calls go to a stub server started for each test. The home feed's
        // thumbnails must come from its baseUrl.
        server = ApiStubServer.start().pointAppHere()
        // Cleared so that no service cached by an earlier test, bound to that test's server, is
        // reused.
        ServiceLocator.clear()
        // Activities the tests before left alive in this JVM would count as an app already running.
        ActivityTracker.activities.clear()
        goOnline(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        ServiceLocator.clear()
        server.close()
    }

    private fun startSplash(): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The !! throws if the package has no launcher activity.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
    }

    /** Follows [splash] until it starts the main screen; the intent it starts it with. */
    private fun mainStartedBy(splash: Activity) = await("the main screen to be started") {
        // The splash may start other activities before the main screen. Those are consumed and
        // skipped, and await polls until the main screen's intent turns up.
        shadowOf(splash).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name }
    }

    @Test
    fun launchEndsOnTheMainScreenWithTheHomeFeed() {
        val next = mainStartedBy(startSplash())
        // Exactly one splash full-screen ad must have shown by the time the main screen is
        // started.
        assertEquals(1, fullScreenAdShows("splash"))
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val decor = main.window.decorView
        val homeWallpapers = homeFeed(main).filterIsInstance<Wallpaper>()
        // Lists the key and URL of every home wallpaper whose thumbnail is not served by the stub
        // server, so a failure names them. An empty list passes.
        assertEquals(emptyList<String>(), homeWallpapers.filterNot { it.thumbUrl.orEmpty().startsWith(server.baseUrl) }
            .map { "${it.key} ${it.thumbUrl}" })

        println("Screen: ${main.javaClass.simpleName}")
        views(decor).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }
            .forEach { println("  text: ${it.text}") }
        println("  home feed: ${homeWallpapers.joinToString { it.title }}")
        // The bitmap matches the decor view's size, which the w360dp-h760dp qualifier sets.
        // Drawing gives real pixels only because the class runs in native graphics mode.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  saved target/start-screen.png")
    }

    @Test
    fun aReturnFromTheBackgroundShowsTheSplashAdAgainAndReachesTheMainScreen() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The controllers are kept, not just the activities, so the test can move both screens
        // through their lifecycles.
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, mainStartedBy(splash.get())).setup()
        // The finished splash goes, as Android destroys it; then the user leaves the app and comes back.
        splash.pause().stop().destroy()
        main.pause().stop()
        // Clears what the first launch started, so the next started activity can only come from
        // the return to the foreground.
        shadowOf(app).clearNextStartedActivities()
        // Bringing the stopped main screen back through restart, start and resume is the return
        // from the background, and the test expects the splash to be started.
        main.restart().start().resume()
        val again = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, again?.component?.className)
        val splashAgain = Robolectric.buildActivity(SplashActivity::class.java, again).setup().get()
        // The splash leaves for the main screen: it starts it, or finishes onto the one left below it.
        await("the splash to leave") { splashAgain.takeIf { it.isFinishing } }
        // The count covers both launches: one ad at the first start and one on the return.
        assertEquals(2, fullScreenAdShows("splash"))
    }

    @Test
    fun anEuUserWhoRefusesThePrivacySheetLeavesTheApp() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A German network country with the privacy flag cleared is the EU case that brings up the
        // privacy sheet.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("de")
        PreferenceHelper.putBoolean("privacy_policy_accepted", false)
        val splash = startSplash()
        val sheet = await("the privacy sheet") {
            // The sheet is the first dialog fragment whose dialog is showing, and await retries
            // until the splash has added it.
            splash.let { it as androidx.fragment.app.FragmentActivity }.supportFragmentManager.fragments
                .filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true }
        }
        sheet.dialog!!.findViewById<View>(R.id.negativeBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        // Refusing finishes the splash without starting any other screen.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }
}
