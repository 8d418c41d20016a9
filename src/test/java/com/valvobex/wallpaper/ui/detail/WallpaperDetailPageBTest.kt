package com.valvobex.wallpaper.ui.detail

import ads.AdManager
import android.app.Application
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.ad.AdCallback2
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valvobex.wallpaper.adsReady
import com.valvobex.wallpaper.data.model.Lock
import com.valvobex.wallpaper.data.model.SectionItem
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.puzzle.PuzzleResult
import com.valvobex.wallpaper.goOnline
import com.valvobex.wallpaper.misc.ad.AdConfig
import com.valvobex.wallpaper.misc.ad.getRemoteConfig
import com.valvobex.wallpaper.ui.puzzle.PuzzleActivity
import java.time.Duration
import com.valvobex.wallpaper.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Detail page "b" (remote wallpaper_detail_page = "b"), opened the way a feed tap does. */
@RunWith(RobolectricTestRunner::class)
class WallpaperDetailPageBTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()

    @Before
    fun setUp() {
        goOnline(app)
        adsReady()
        runBlocking { AdConfig.getRemoteConfig() }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("wallpaper_detail_page" to "b"))
        AdManager.loaders.forEach { loader ->
            AdManager.addListener(loader.oid, object : AdCallback2() {
                override fun onAdShowed(oid: String) {
                    // The page's own native slot shows in place; full-screen ads are counted.
                    if ("native" !in oid) shown += oid
                }
            })
        }
    }

    private fun open(lock: Lock): WallpaperDetailTestActivity {
        val wallpaper = Wallpaper(0, SectionItem("s", "s"), "w1", "Sky", null, null, "", null, null, null, null, null, null, lock)
        val intent = retrofit2.a.H(app, "home", wallpaper)
        return Robolectric.buildActivity(WallpaperDetailTestActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun opensWithoutAnAdAndALikeAfterItsAdShowsLiked() {
        val activity = open(Lock(puzzle = null))
        assertEquals(emptyList<String>(), shown)

        activity.binding.ivLikeWallpaper.performClick()
        assertEquals(View.VISIBLE, activity.binding.likeLayout.visibility)
        activity.binding.okLayout.performClick()
        waitFor { activity.getLikedViewModel().selectedWallpaper.value?.state?.likedState == 1 }
        assertEquals(listOf("wallpaper_like_reward"), shown)
        assertEquals(View.GONE, activity.binding.likeLayout.visibility)
        assertEquals(R.drawable.ic_like_enabled_ab, shadowOf(activity.binding.ivLikeWallpaper.drawable).createdFromResId)
    }

    @Test
    fun adCountLockOpensAfterItsRewardedAds() {
        val activity = open(Lock(Lock.LOCK_VIDEO, adCount = 2, puzzle = null))
        assertEquals(app.getString(R.string.unlock), activity.binding.tvFunction.text.toString())
        repeat(2) {
            activity.binding.tvFunction.performClick()
            waitFor { shown.count { it == "unlock" } == it + 1 }
        }
        waitFor { activity.getDetailViewModel().wallpaperUpdated.value?.unlocked == true }
        assertTrue(activity.binding.tvFunction.text.toString() != app.getString(R.string.unlock))
    }

    @Test
    fun giftLockOpensAfterItsRewardedAd() {
        val activity = open(Lock(Lock.LOCK_MYSTERY, puzzle = null))
        val page = activity.supportFragmentManager.findFragmentById(R.id.fl_content) as PhotoDetailTestFragment
        page.requireView().findViewById<View>(R.id.btnMysteryVerify).performClick()
        waitFor { shown.isNotEmpty() }
        assertEquals(listOf("gift_wallpaper_unlock"), shown)
        // The overlay's unlock animation plays, then the wallpaper is unlocked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.getDetailViewModel().wallpaperUpdated.value!!.unlocked)
    }

    @Test
    fun puzzleLockOpensWhenThePuzzleComesBackSolved() {
        val activity = open(Lock(Lock.LOCK_PUZZLE, puzzle = PuzzleResult().apply { rows = 4; cols = 3 }))
        activity.binding.tvFunction.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val puzzle = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PuzzleActivity::class.java.name, puzzle.intent.component?.className)
        val solved = Intent().putExtra("result_code", 1).putExtra("input_uri", "")
        shadowOf(activity).receiveResult(puzzle.intent, Activity.RESULT_OK, solved)
        waitFor { activity.getDetailViewModel().wallpaperUpdated.value?.unlocked == true }
    }
}
