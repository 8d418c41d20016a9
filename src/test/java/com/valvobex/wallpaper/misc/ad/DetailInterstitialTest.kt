/*
 * Checks the pacing of the detail-page interstitials set by remote config, and that subscribers
 * get none. Each visit taps home_1 in the home feed, lets the detail page run, then finishes and
 * destroys it, and the enter and exit ads are counted by placement. The billing object keeps its
 * state between tests, so tearDown marks the subscription unpaid again.
 */
package com.valvobex.wallpaper.misc.ad

import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valvobex.wallpaper.StubServerRule
import com.valvobex.wallpaper.await
import com.valvobex.wallpaper.fullScreenAdShows
import com.valvobex.wallpaper.tapInFeed
import com.valvobex.wallpaper.startApp
import com.valvobex.wallpaper.ui.detail.WallpaperDetailTestActivity
import com.valvobex.wallpaper.ui.main.MainActivity
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import com.xm.play.billing.Billing
import com.xm.play.billing.SkuState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The detail interstitials, from the launcher with the network on. A class of its own (its own JVM):
 * the pacing reads its remote keys once per process and counts the visits of the process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class DetailInterstitialTest {
    @get:Rule
    val server = StubServerRule()

    @After
    fun tearDown() {
        // The billing stand-in outlives a test: the next one starts unpaid again.
        Billing.billingDataSource.skuStateMap["remove_ads_weekly"]?.value = SkuState.SKU_STATE_UN_PURCHASED
    }

    /** Lets the app run for [seconds] of its clock. */
    private fun settle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Taps home_1 in the home feed of [main], lets its detail page run and leaves it; gives the page's class. */
    private fun visitDetail(main: MainActivity): Class<*> {
        // Tapping the feed cell opens the detail page chosen by the current remote config.
        val detail = tapInFeed(main, "home_1")
        settle()
        // Back ends in finish(), which Robolectric's back handling does not call.
        detail.get().finish()
        // The page goes all the way to destroy, as it would after a back press.
        detail.pause().stop().destroy()
        settle()
        // The class shows which detail page the remote config sent this visit to.
        return detail.get().javaClass
    }

    @Test
    fun detailInterstitialsFollowTheirOffsetAndPeriodOncePerVisitOnBothDetailPages() {
        val main = startApp().get()
        val remote = mutableMapOf<String, Any>(
            "detail_enter_i_offset" to 1, "detail_enter_i_period" to 2,
            "detail_exit_i_offset" to 0, "detail_exit_i_period" to 3
        )
        // Set before the first visit; the pacing reads these keys once per process, so they hold
        // for all four visits.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remote)
        // Visits 0 and 1 go to the default detail page.
        repeat(2) { visitDetail(main) }
        // The remote config sends the next visits to the other detail page ("b").
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remote + ("wallpaper_detail_page" to "b"))
        repeat(2) { assertEquals(WallpaperDetailTestActivity::class.java, visitDetail(main)) }
        // Visits 0..3: the enter ad on visits 1 and 3, the exit ad on visits 0 and 3.
        assertEquals(2, fullScreenAdShows("detail_enter_i"))
        assertEquals(2, fullScreenAdShows("detail_exit_i"))
    }

    @Test
    fun subscribersGetNoDetailInterstitials() {
        val main = startApp().get()
        // Marks the remove-ads subscription as bought in the billing object.
        Billing.billingDataSource.setPurchasedForTest("remove_ads_weekly")
        // Polled until SubscribeManager sees the purchase, before any visit.
        await("the purchase to count") { SubscribeManager.isRemoveAdsPurchased().takeIf { it } }
        repeat(2) { visitDetail(main) }
        // Neither an enter nor an exit ad across both visits.
        assertEquals(0, fullScreenAdShows("detail_enter_i") + fullScreenAdShows("detail_exit_i"))
    }
}
