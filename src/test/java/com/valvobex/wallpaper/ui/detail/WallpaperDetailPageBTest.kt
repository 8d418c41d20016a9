/*
 * Tests detail page variant b, chosen by setting the wallpaper_detail_page Remote Config default
 * to b after the app starts. Setup puts a listener on every AdManager loader that records each
 * shown ad id in order, leaving out ids that contain native. Each test opens a feed item by key
 * and compares that list with the ads the page should play. The cases are a like that plays an ad,
 * an unlock after two rewarded ads, a gift unlock after one, and a puzzle unlock driven by a
 * simulated activity result.
 */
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
import com.valvobex.wallpaper.StubServerRule
import com.valvobex.wallpaper.openFromFeed
import com.valvobex.wallpaper.startApp
import com.valvobex.wallpaper.ui.main.MainActivity
import com.valvobex.wallpaper.ui.puzzle.PuzzleActivity
import java.time.Duration
import com.valvobex.wallpaper.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Detail page "b" (remote wallpaper_detail_page = "b"), opened by a tap in the home feed. */
@RunWith(RobolectricTestRunner::class)
class WallpaperDetailPageBTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    @get:Rule
    val server = StubServerRule()
    /**
     * Ad ids in the order they were shown, filled by the listeners and read by the assertions.
     */
    private val shown = mutableListOf<String>()
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        main = startApp().get()
        // The default is set before any detail page opens; the cast in open relies on the b page
        // being the one started.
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

    /**
     * Taps [key] in the home feed and casts the started page to the b activity; the cast fails if
     * the variant was not applied.
     */
    private fun open(key: String) = openFromFeed(main, key) as WallpaperDetailTestActivity

    @Test
    fun opensWithOnlyItsEntryAdAndALikeAfterItsAdShowsLiked() {
        val activity = open("home_1")
        // The entry interstitial of the first visit (remote offset 0, period 1), and no other ad.
        assertEquals(listOf("detail_enter_i"), shown)

        activity.binding.ivLikeWallpaper.performClick()
        assertEquals(View.VISIBLE, activity.binding.likeLayout.visibility)
        activity.binding.okLayout.performClick()
        waitFor { activity.getLikedViewModel().selectedWallpaper.value?.state?.likedState == 1 }
        // Exactly one more ad: the like reward follows the entry ad and nothing else shows.
        assertEquals(listOf("detail_enter_i", "wallpaper_like_reward"), shown)
        assertEquals(View.GONE, activity.binding.likeLayout.visibility)
        assertEquals(R.drawable.ic_like_enabled_ab, shadowOf(activity.binding.ivLikeWallpaper.drawable).createdFromResId)
    }

    @Test
    fun adCountLockOpensAfterItsRewardedAds() {
        val activity = open("home_2")
        assertEquals(app.getString(R.string.unlock), activity.binding.tvFunction.text.toString())
        // In round it, the wait needs it + 1 unlock ads, so each tap must show exactly one more
        // before the next tap.
        repeat(2) {
            activity.binding.tvFunction.performClick()
            waitFor { shown.count { it == "unlock" } == it + 1 }
        }
        // The lock opens only after both ads, and the button then no longer reads unlock.
        waitFor { activity.getDetailViewModel().wallpaperUpdated.value?.unlocked == true }
        assertTrue(activity.binding.tvFunction.text.toString() != app.getString(R.string.unlock))
    }

    @Test
    fun giftLockOpensAfterItsRewardedAd() {
        val activity = open("home_5")
        // The page content sits in the fl_content container; on variant b it is a
        // PhotoDetailTestFragment.
        val page = activity.supportFragmentManager.findFragmentById(R.id.fl_content) as PhotoDetailTestFragment
        page.requireView().findViewById<View>(R.id.btnMysteryVerify).performClick()
        waitFor { "gift_wallpaper_unlock" in shown }
        assertEquals(listOf("detail_enter_i", "gift_wallpaper_unlock"), shown)
        // The overlay's unlock animation plays, then the wallpaper is unlocked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.getDetailViewModel().wallpaperUpdated.value!!.unlocked)
    }

    @Test
    fun puzzleLockOpensWhenThePuzzleComesBackSolved() {
        val activity = open("home_4")
        activity.binding.tvFunction.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivityForResult keeps the intent that receiveResult needs to route the
        // answer back to this activity.
        val puzzle = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PuzzleActivity::class.java.name, puzzle.intent.component?.className)
        // The puzzle screen answers solved, on the image it was given.
        val image = activity.getDetailViewModel().wallpaperUpdated.value!!.imageUrl
        // The answer carries result_code 1 and the wallpaper's own image URL as input_uri.
        val solved = Intent().putExtra("result_code", 1).putExtra("input_uri", image)
        shadowOf(activity).receiveResult(puzzle.intent, Activity.RESULT_OK, solved)
        waitFor { activity.getDetailViewModel().wallpaperUpdated.value?.unlocked == true }
    }
}
