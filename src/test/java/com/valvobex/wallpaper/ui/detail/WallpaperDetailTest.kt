package com.valvobex.wallpaper.ui.detail

import ads.AdConfig2
import ads.AdManager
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
import com.valvobex.wallpaper.misc.ad.AdPosition
import com.valvobex.wallpaper.misc.ad.AdReadyState
import com.valvobex.wallpaper.ui.detail.child.PhotoDetailFragment
import com.valvobex.wallpaper.ui.setas.WallpaperSetAsFragment
import com.valvobex.wallpaper.waitFor
import java.awt.image.BufferedImage
import java.io.File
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
        AdReadyState.adMobReady = true
        AdReadyState.consentReady = true
        AdReadyState.appLovinReady = true
        AdManager.init(AdConfig(listOf(AdPosition("unlock", listOf(listOf(AdConfig2(1, "unit/unlock", 1))), 1, true)), null))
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
        AdReadyState.adMobReady = true
        AdReadyState.consentReady = true
        AdReadyState.appLovinReady = true
        AdManager.init(AdConfig(listOf(AdPosition("wallpaper_like_reward", listOf(listOf(AdConfig2(1, "unit/like", 1))), 1, true)), null))
        val activity = open(wallpaper())
        activity.binding.ivLikeWallpaper.performClick()
        idle()
        // Without the subscription the first tap asks to watch an ad; OK plays it.
        assertEquals(View.VISIBLE, activity.binding.likeLayout.visibility)
        activity.binding.okLayout.performClick()
        waitFor { stored { getLikedWallpapers() } != null }
        assertEquals(1, stored { getLikedWallpapers() }!!.state.likedState)
    }
}
