/*
 * Drives the main detail page from the home feed under Robolectric with the StubServerRule up.
 * Setup declares a gyroscope and starts the app, and each test opens a wallpaper by key through
 * openFromFeed. Each test acts on the page, then checks the result where it lands: the shadow
 * WallpaperManager for set-as, the repository's history and liked lists through stored, the
 * wallpaper services for live wallpapers, and view state for likes, locks and gifts. waitFor is
 * used wherever a result arrives after a coroutine or an animation rather than on the same looper
 * turn.
 */
package com.valvobex.wallpaper.ui.detail

import android.content.pm.PackageManager
import android.net.Uri
import com.kk.parallax.threed.wallpaper.ParallaxWallpaperService
import com.kk.parallax.threed.wallpaper.ParallaxWallpaperSettings
import com.valvobex.videowallpaper.VideoWallpaperService
import com.valvobex.wallpaper.data.model.ParallaxWallpaper
import com.valvobex.wallpaper.data.model.VideoWallpaper
import wallpaper.VideoWallpaperEngine
import android.app.Activity
import android.app.Application
import android.app.WallpaperManager
import android.os.Looper
import android.view.View
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.data.model.Result
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.ui.detail.child.AnimDetailFragment
import com.valvobex.wallpaper.ui.detail.child.PhotoDetailFragment
import com.valvobex.wallpaper.ui.setas.WallpaperSetAsFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valvobex.wallpaper.openFromFeed
import com.valvobex.wallpaper.setLive
import com.valvobex.wallpaper.StubServerRule
import com.valvobex.wallpaper.startApp
import com.valvobex.wallpaper.ui.main.MainActivity
import com.valvobex.wallpaper.waitFor
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WallpaperDetailTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    @get:Rule
    val server = StubServerRule()
    private lateinit var main: MainActivity

    @Before
    fun start() {
        // A phone with a gyroscope: the feed lists 4D wallpapers as parallax ones only there.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE, true)
        main = startApp().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens detail by tapping wallpaper [key] in tab [tab] of the home feed. */
    private fun open(key: String, tab: Int = 0) = openFromFeed(main, key, tab) as WallpaperDetailActivity

    @Test
    fun feedTapOpensDetailOnThatWallpaper() {
        val activity = open("home_1")
        // Both view models must carry the tapped key: the one holding the opened wallpaper and the
        // one publishing its updates.
        assertEquals("home_1", activity.detailViewModel.wallpaper.value?.key)
        assertEquals("home_1", activity.viewModel.wallpaperUpdated.value?.key)
        // A static image wallpaper is shown by PhotoDetailFragment in the fl_content container.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fl_content) is PhotoDetailFragment)
    }

    /** Opens the set-as dialog of a static wallpaper, taps [target] and waits for the result. */
    private fun setAs(target: (WallpaperSetAsFragment) -> View): WallpaperManager {
        val activity = open("home_1")
        // The dialog is opened directly rather than by a button, then looked up by the activity's
        // TAG once the looper has idled.
        activity.showSetAsDialog(false)
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(activity.TAG) as WallpaperSetAsFragment
        target(dialog).performClick()
        // The dialog leaving the activity is the signal that the tapped action has run.
        waitFor { !dialog.isAdded }
        return WallpaperManager.getInstance(app)
    }

    /** The size of the server's sky.png, the image of home_1. */
    private val sky = 45 to 80

    @Test
    fun setAsHomeScreenSetsTheImageOnTheHomeScreenOnly() {
        val manager = setAs { it.binding.setAsWallpaperTV }
        // The shadow keeps one bitmap per flag. A 45 by 80 size shows that the server's image was
        // set at its own size, and null for the other flag shows that only the chosen screen
        // changed.
        val home = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM)!!
        assertEquals(sky, home.width to home.height)
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun setAsLockScreenSetsTheImageOnTheLockScreenOnly() {
        val manager = setAs { it.binding.setAsScreenlockTV }
        val lock = shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK)!!
        assertEquals(sky, lock.width to lock.height)
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun setAsBothSetsTheImageOnBothScreens() {
        val manager = setAs { it.binding.setAsBothTV }
        // Both flags must hold a bitmap of the image's size.
        for (which in listOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK)) {
            val bitmap = shadowOf(manager).getBitmap(which)!!
            assertEquals(sky, bitmap.width to bitmap.height)
        }
    }

    @Test
    fun adLockedWallpaperUnlocksAfterTheRewardedAdAndStaysUnlocked() {
        val activity = open("home_7")
        // An ad-locked wallpaper's button reads unlock until the rewarded ad has played.
        assertEquals(app.getString(R.string.unlock), activity.binding.tvFunction.text.toString())

        activity.binding.tvFunction.performClick()
        waitFor { activity.viewModel.wallpaperUpdated.value?.unlocked == true }

        assertTrue(activity.viewModel.wallpaperUpdated.value!!.unlocked)
        assertEquals(app.getString(R.string.set_wallpaper_text), activity.binding.tvFunction.text.toString())
        // The feed refreshes on return and reads the unlock back from the repository.
        activity.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("refresh_data", false))
        // The repository is written asynchronously, so history is polled until home_7 is stored as
        // unlocked.
        waitFor { stored("home_7") { getWallpapersHistory() }?.unlocked == true }
    }

    /** The wallpaper [key] as the repository keeps it in [list] (history or liked). */
    private fun stored(key: String, list: suspend com.valvobex.wallpaper.data.source.WallpapersRepository.() -> Result<*>): Wallpaper? =
        runBlocking {
            // Runs the suspend repository call passed as [list] under runBlocking and returns null
            // on a failed result, on data that is neither History nor LikedWallpaper, or when no
            // wallpaper has [key].
            when (val result = ServiceLocator.provideWallpapersRepository(app).list()) {
                is Result.Success<*> -> when (val data = result.data) {
                    is com.valvobex.wallpaper.data.model.History -> data.wallpapers
                    is com.valvobex.wallpaper.data.model.LikedWallpaper -> data.wallpapers
                    else -> null
                }?.firstOrNull { it.key == key }
                else -> null
            }
        }

    @Test
    fun likeAfterTheRewardedAdPersists() {
        val activity = open("home_1")
        activity.binding.ivLikeWallpaper.performClick()
        idle()
        // Without the subscription the first tap asks to watch an ad; OK plays it.
        assertEquals(View.VISIBLE, activity.binding.likeLayout.visibility)
        activity.binding.okLayout.performClick()
        // The liked list is written after the ad, so it is polled until home_1 appears; its liked
        // state must then be 1.
        waitFor { stored("home_1") { getLikedWallpapers() } != null }
        assertEquals(1, stored("home_1") { getLikedWallpapers() }!!.state.likedState)
        // The page shows the like at once: the prompt closes and the icon reads liked.
        assertEquals(View.GONE, activity.binding.likeLayout.visibility)
        assertEquals(R.drawable.ic_like_enabled_ab, shadowOf(activity.binding.ivLikeWallpaper.drawable).createdFromResId)
    }

    @Test
    fun liveWallpapersSetFromDetailLeaveTheirServiceWhatItPlays() {
        // A video from each of the three set-as dialogs: its file is saved for the video service,
        // and history records it set.
        for ((dialog, button) in listOf("" to R.id.setAsWallpaperTV, "1" to R.id.actionText, "2" to R.id.setAsWallpaperTV)) {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("wallpaper_set_native" to dialog))
            // Deleting the saved video first means each round's file was written by that round's
            // dialog.
            File(app.filesDir, "video_wallpaper").delete()
            val video = setLive(main, "video_1", 0, button) as VideoWallpaper
            // The service must create an engine, and savedUri gives the file that engine plays.
            val videoService = Robolectric.setupService(VideoWallpaperService::class.java)
            assertTrue(videoService.onCreateEngine() != null)
            val played = File(Uri.parse(VideoWallpaperEngine.savedUri(videoService)).path!!)
            // The played file's bytes must equal the video fetched from the same URL.
            assertTrue(played.readBytes().contentEquals(java.net.URL(video.videoUrl).readBytes()))
            waitFor { stored("video_1") { getWallpapersHistory() }?.state?.set == 1 }
        }
        // The parallax case then runs with no wallpaper_set_native override.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())

        // parallax_4 is listed in tab 3 only because setup declared a gyroscope.
        val parallax = setLive(main, "parallax_4", 3) as ParallaxWallpaper
        val parallaxService = Robolectric.setupService(ParallaxWallpaperService::class.java)
        // The parallax service must report the same image that the wallpaper carries.
        assertEquals(parallax.parallaxImage, ParallaxWallpaperSettings.getParallaxImage(parallaxService))
    }

    @Test
    fun animatedWallpaperPageLoadsItsAnimation() {
        val page = open("anim_1").supportFragmentManager.findFragmentById(R.id.fl_content) as AnimDetailFragment
        // The animation loads asynchronously; a non-null Lottie composition means it has been
        // parsed.
        waitFor { page.binding.lottieView.composition != null }
    }

    @Test
    fun giftWallpaperOpensAfterItsRewardedAdAndCreditsItsCoins() {
        val activity = open("home_5")
        // The starting balance counts as 0 when the view model has not published one.
        val before = activity.viewModel.coinsBalance.value ?: 0
        val page = activity.supportFragmentManager.findFragmentById(R.id.fl_content) as PhotoDetailFragment
        page.requireView().findViewById<View>(R.id.btnMysteryVerify).performClick()
        // The ad plays, the overlay's unlock animation and the coins count-up run, then it is unlocked.
        waitFor {
            // Each poll advances the main looper 200 ms, so the unlock animation and the count-up
            // move forward between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            activity.viewModel.wallpaperUpdated.value?.unlocked == true
        }
        // The gift credits 20 coins on top of the starting balance.
        waitFor { activity.viewModel.coinsBalance.value == before + 20 }
        assertEquals(app.getString(R.string.set_wallpaper_text), activity.binding.tvFunction.text.toString())
    }
}
