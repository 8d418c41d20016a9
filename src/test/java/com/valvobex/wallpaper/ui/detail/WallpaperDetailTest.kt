package com.valvobex.wallpaper.ui.detail

import ads.AdManager
import android.content.Context
import android.net.Uri
import app.json.GsonHolder
import app.json.WallpaperConfigStore
import com.kk.parallax.threed.wallpaper.ParallaxWallpaperService
import com.kk.parallax.threed.wallpaper.ParallaxWallpaperSettings
import com.kk.parallax3d.model.ParallaxImage
import com.valvobex.animwallpaper.AnimWallpaperConfig
import com.valvobex.animwallpaper.AnimWallpaperService
import com.valvobex.videowallpaper.VideoWallpaperService
import com.valvobex.wallpaper.adsReady
import com.valvobex.wallpaper.data.model.AnimImage
import com.valvobex.wallpaper.data.model.AnimWallpaper
import com.valvobex.wallpaper.data.model.ParallaxWallpaper
import com.valvobex.wallpaper.data.model.VideoWallpaper
import com.valvobex.wallpaper.misc.ad.getRemoteConfig
import wallpaper.VideoWallpaperEngine
import android.app.Activity
import android.app.Application
import android.app.WallpaperManager
import android.os.Looper
import android.view.View
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.data.model.Lock
import com.valvobex.wallpaper.data.model.Result
import com.valvobex.wallpaper.data.model.SectionItem
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.goOnline
import com.valvobex.wallpaper.misc.ad.AdConfig
import com.valvobex.wallpaper.ui.detail.child.PhotoDetailFragment
import com.valvobex.wallpaper.ui.setas.WallpaperSetAsFragment
import com.valvobex.wallpaper.waitFor
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WallpaperDetailTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** A real 8x6 PNG on disk: the wallpaper's image. */
    private fun image(): String {
        val file = File(app.cacheDir, "wallpaper.png")
        ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", file)
        return file.absolutePath
    }

    private fun wallpaper(lock: Lock = Lock(puzzle = null)) = Wallpaper(
        0, SectionItem("s", "s"), "w1", "Sky", null, null, image(), null, null, null, null, null, null, lock
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens detail the way a tap on a feed cell does. */
    private fun open(wallpaper: Wallpaper): WallpaperDetailActivity {
        val intent = retrofit2.a.H(app, "home", wallpaper)
        return Robolectric.buildActivity(WallpaperDetailActivity::class.java, intent).setup().get().also { idle() }
    }

    @Before
    fun online() {
        goOnline(app)
        // The app's own ad config, as the splash sets it up; the detail page preloads its ads.
        adsReady()
        runBlocking { AdConfig.getRemoteConfig() }
    }

    @After
    fun reset() {
        AdManager.clear()
        ServiceLocator.clear()
    }

    @Test
    fun feedTapOpensDetailOnThatWallpaper() {
        val intent = retrofit2.a.H(app, "home", wallpaper())
        assertEquals(WallpaperDetailActivity::class.java.name, intent.component?.className)
        val activity = open(wallpaper())
        assertEquals("w1", activity.detailViewModel.wallpaper.value?.key)
        assertEquals("w1", activity.viewModel.wallpaperUpdated.value?.key)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fl_content) is PhotoDetailFragment)
    }

    /** Opens the set-as dialog of a static wallpaper, taps [target] and waits for the result. */
    private fun setAs(target: (WallpaperSetAsFragment) -> View): WallpaperManager {
        val activity = open(wallpaper())
        activity.showSetAsDialog(false)
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(activity.TAG) as WallpaperSetAsFragment
        target(dialog).performClick()
        waitFor { !dialog.isAdded }
        return WallpaperManager.getInstance(app)
    }

    @Test
    fun setAsHomeScreenSetsTheImageOnTheHomeScreenOnly() {
        val manager = setAs { it.binding.setAsWallpaperTV }
        val home = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM)!!
        assertEquals(8 to 6, home.width to home.height)
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun setAsLockScreenSetsTheImageOnTheLockScreenOnly() {
        val manager = setAs { it.binding.setAsScreenlockTV }
        val lock = shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK)!!
        assertEquals(8 to 6, lock.width to lock.height)
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun setAsBothSetsTheImageOnBothScreens() {
        val manager = setAs { it.binding.setAsBothTV }
        for (which in listOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK)) {
            val bitmap = shadowOf(manager).getBitmap(which)!!
            assertEquals(8 to 6, bitmap.width to bitmap.height)
        }
    }

    @Test
    fun adLockedWallpaperUnlocksAfterTheRewardedAdAndStaysUnlocked() {
        val activity = open(wallpaper(Lock(Lock.LOCK_VIDEO, adCount = 1, puzzle = null)))
        assertEquals(app.getString(R.string.unlock), activity.binding.tvFunction.text.toString())

        activity.binding.tvFunction.performClick()
        waitFor { activity.viewModel.wallpaperUpdated.value?.unlocked == true }

        assertTrue(activity.viewModel.wallpaperUpdated.value!!.unlocked)
        assertEquals(app.getString(R.string.set_wallpaper_text), activity.binding.tvFunction.text.toString())
        // The feed refreshes on return and reads the unlock back from the repository.
        activity.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("refresh_data", false))
        waitFor { stored { getWallpapersHistory() }?.unlocked == true }
        assertTrue(stored { getWallpapersHistory() }!!.unlocked)
    }

    /** The wallpaper w1 as the repository keeps it in [list] (history or liked). */
    private fun stored(list: suspend com.valvobex.wallpaper.data.source.WallpapersRepository.() -> Result<*>): Wallpaper? =
        runBlocking {
            when (val result = ServiceLocator.provideWallpapersRepository(app).list()) {
                is Result.Success<*> -> when (val data = result.data) {
                    is com.valvobex.wallpaper.data.model.History -> data.wallpapers
                    is com.valvobex.wallpaper.data.model.LikedWallpaper -> data.wallpapers
                    else -> null
                }?.firstOrNull { it.key == "w1" }
                else -> null
            }
        }

    @Test
    fun likeAfterTheRewardedAdPersists() {
        val activity = open(wallpaper())
        activity.binding.ivLikeWallpaper.performClick()
        idle()
        // Without the subscription the first tap asks to watch an ad; OK plays it.
        assertEquals(View.VISIBLE, activity.binding.likeLayout.visibility)
        activity.binding.okLayout.performClick()
        waitFor { stored { getLikedWallpapers() } != null }
        assertEquals(1, stored { getLikedWallpapers() }!!.state.likedState)
        // The page shows the like at once: the prompt closes and the icon reads liked.
        assertEquals(View.GONE, activity.binding.likeLayout.visibility)
        assertEquals(R.drawable.ic_like_enabled_ab, shadowOf(activity.binding.ivLikeWallpaper.drawable).createdFromResId)
    }

    /** Sets [wallpaper] from its detail page through the set-as dialog and the system picker, answering OK. */
    private fun setLive(wallpaper: Wallpaper): Application {
        val activity = open(wallpaper)
        activity.binding.tvFunction.performClick()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(activity.TAG) as WallpaperSetAsFragment
        dialog.binding.setAsWallpaperTV.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, null)
        waitFor { !dialog.isAdded }
        return app
    }

    @Test
    fun liveWallpapersSetFromDetailLeaveTheirServiceWhatItPlays() {
        val section = SectionItem("s", "s")
        val video = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        setLive(VideoWallpaper(0, section, "v1", "Clip", image(), null, image(), video.absolutePath, lock = Lock(puzzle = null)))
        val videoService = Robolectric.setupService(VideoWallpaperService::class.java)
        assertTrue(videoService.onCreateEngine() != null)
        val played = File(Uri.parse(VideoWallpaperEngine.savedUri(videoService)).path!!)
        assertTrue(played.readBytes().contentEquals(video.readBytes()))

        val parallaxImage = ParallaxImage("#102030", emptyList())
        setLive(ParallaxWallpaper(0, section, "p1", "Depth", image(), null, image(), parallaxImage, lock = Lock(puzzle = null)))
        val parallaxService = Robolectric.setupService(ParallaxWallpaperService::class.java)
        assertEquals(parallaxImage, ParallaxWallpaperSettings.getParallaxImage(parallaxService))

        val animImage = AnimImage("#405060", "http://127.0.0.1/anim.zip")
        setLive(AnimWallpaper(0, section, "a1", "Loop", image(), null, image(), animImage, lock = Lock(puzzle = null)))
        val animService = Robolectric.setupService(AnimWallpaperService::class.java)
        val saved = animService.getSharedPreferences(WallpaperConfigStore.PREFS_NAME, Context.MODE_PRIVATE)
            .getString(WallpaperConfigStore.KEY_CONFIG, null)
        assertEquals(AnimWallpaperConfig("#405060", "http://127.0.0.1/anim.zip"), GsonHolder.gson.fromJson(saved, AnimWallpaperConfig::class.java))
    }

    @Test
    fun giftWallpaperOpensAfterItsRewardedAdAndCreditsItsCoins() {
        val activity = open(wallpaper(Lock(Lock.LOCK_MYSTERY, rewardCoin = 30, puzzle = null)))
        val before = activity.viewModel.coinsBalance.value ?: 0
        val page = activity.supportFragmentManager.findFragmentById(R.id.fl_content) as PhotoDetailFragment
        page.requireView().findViewById<View>(R.id.btnMysteryVerify).performClick()
        // The ad plays, the overlay's unlock animation and the coins count-up run, then it is unlocked.
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            activity.viewModel.wallpaperUpdated.value?.unlocked == true
        }
        waitFor { activity.viewModel.coinsBalance.value == before + 30 }
        assertEquals(app.getString(R.string.set_wallpaper_text), activity.binding.tvFunction.text.toString())
    }
}
