/*
 * A Robolectric test that the daily wallpaper dialog opens once per day, not on every return to
 * the feed. The test turns on the daily_wallpaper flags with home_1 as the resource, accepts the
 * privacy policy, goes online and starts the main activity. It then polls the whole fragment tree
 * until the dialog appears and closes it. Finally it cycles the activity through the background
 * and checks that no dialog came back.
 */
package com.valvobex.wallpaper.ui.wpdialog

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.goOnline
import com.valvobex.wallpaper.ui.MainActivity
import com.valvobex.wallpaper.ui.privacy.setPrivacyPolicyAccepted
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiStubServer

/** The navigation-graph version's daily wallpaper dialog (its activity is reached by an explicit intent). */
@RunWith(RobolectricTestRunner::class)
class DailyWallpaperDialogTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Like every instance field, this server is made anew for each test and closed in reset.
     */
    private val server = ApiStubServer.start().pointAppHere()

    @After
    fun reset() {
        server.close()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        ServiceLocator.clear()
    }

    /**
     * Walks the fragment tree depth-first through each child manager, so dialogs shown from nested
     * fragments are found too.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * 50 rounds give 5 s of looper time, with short real sleeps so background work can finish.
     */
    private fun settle() = repeat(50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    @Test
    fun theDailyWallpaperShowsOnceNotOnEachReturnToTheFeed() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("daily_wallpaper" to "1", "daily_wallpaper_resource" to "home_1"))
        setPrivacyPolicyAccepted()
        goOnline(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        // The graph's splash leads to the feed, which opens the daily wallpaper.
        var daily: WallpaperDialogFragment? = null
        // Polls for up to 400 rounds, 40 s of looper time, until the dialog turns up in the
        // fragment tree.
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            daily = fragments(main.get().supportFragmentManager).filterIsInstance<WallpaperDialogFragment>().firstOrNull()
            if (daily != null) break
            Thread.sleep(20)
        }
        daily!!
        daily.requireView().findViewById<android.view.View>(com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R.id.closeIV).performClick()
        settle()
        // Back to the feed, and again later: the daily wallpaper has been seen.
        main.pause().stop().restart().start().resume()
        settle()
        assertTrue(fragments(main.get().supportFragmentManager).none { it is WallpaperDialogFragment })
    }
}
