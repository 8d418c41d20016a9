/*
 * Checks the ad placements a user meets after launch, with the stub server from StubServerRule and
 * a 360 by 760 dp screen: the coins center's native item and paid reward, the home feed's native
 * slot, the detail page's bottom and set-as natives, the freeing of the main screen's native and
 * the expiry of cached ads. Every test starts with startApp and polls with await, since ads load
 * asynchronously. Shows are counted per placement by fullScreenAdShows, and load state is read by
 * placement name through AdManager.isLoaded.
 */
package com.valvobex.wallpaper.misc.ad

import ads.AdManager
import android.app.Application
import android.view.View
import com.google.android.gms.ads.nativead.NativeAdView
import com.valvobex.wallpaper.StubServerRule
import com.valvobex.wallpaper.await
import com.valvobex.wallpaper.data.model.NativeItem
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.fullScreenAdShows
import com.valvobex.wallpaper.homeFeed
import com.valvobex.wallpaper.startApp
import com.valvobex.wallpaper.ui.coins.CoinMoreReportDialogFragment
import com.valvobex.wallpaper.ui.coins.CoinsCenterActivity
import com.valvobex.wallpaper.ui.coins.CoinsCenterNativeAdItem
import com.valvobex.wallpaper.ui.coins.holder.WatchAdViewHolder
import com.valvobex.wallpaper.ui.detail.WallpaperDetailActivity
import com.valvobex.wallpaper.ui.setas.WallpaperSetAsFragment
import com.valvobex.wallpaper.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The ads as a user meets them: each test starts the app from the launcher, network on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class AdLayerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @get:Rule
    val server = StubServerRule()

    @Test
    fun theCoinsCenterShowsItsNativeItemAndOffersEarnMoreAfterThePaidWatchAdReward() {
        startApp()
        val coins = Robolectric.buildActivity(CoinsCenterActivity::class.java).setup().get()
        await("the native item") { coins.viewModel.items.value?.firstOrNull { it is CoinsCenterNativeAdItem } }
        val list = coins.binding.coinsList
        val watchAd = await("the watch-ad row") {
            // A 6000-pixel height lays out enough rows that the watch-ad row, further down the
            // list, gets a view holder.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 6000)
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<WatchAdViewHolder>().firstOrNull()
        }
        // The tap plays the rewarded ad, and the earn-more dialog only opens after the reward.
        watchAd.binding.mTitleText.performClick()
        await("the earn-more dialog") { coins.supportFragmentManager.fragments.firstOrNull { it is CoinMoreReportDialogFragment } }
        // Exactly one coins reward ad was shown.
        assertEquals(1, fullScreenAdShows("ad_coins_reward"))
        // Its revenue went to attribution.
        assertTrue(ShadowLog.getLogsForTag("SingularReporter").any { it.msg.startsWith("adRevenue") && "ad_coins_reward" in it.msg })
    }

    @Test
    fun theHomeFeedsNativeSlotFills() {
        val main = startApp().get()
        await("the feed's native ad") { homeFeed(main).firstOrNull { it is NativeItem } }
    }

    @Test
    fun theDetailPagesBottomNativeFillsAndItsSetAsDialogShowsTheNativeAdThePageLoaded() {
        val wallpaper = homeFeed(startApp().get()).filterIsInstance<Wallpaper>().first()
        // The detail page opens on the first wallpaper of the home feed, under the "home" source.
        val detail = Robolectric.buildActivity(WallpaperDetailActivity::class.java, retrofit2.a.detailIntent(app, "home", wallpaper)).setup().get()
        await("the page's bottom native ad") { views(detail.binding.adLayout).firstOrNull { it is NativeAdView } }
        // Polled until the set-as placement has loaded, so the dialog has an ad to show.
        await("the set-as ad to be loaded") { AdManager.isLoaded("set_as_native").takeIf { it } }
        detail.showSetAsDialog(false)
        val dialog = await("the set-as dialog") { detail.supportFragmentManager.findFragmentByTag(detail.TAG) as? WallpaperSetAsFragment }
        await("its native ad") { views(dialog.binding.adFrame).firstOrNull { it is NativeAdView } }
    }

    @Test
    fun theMainScreensBottomNativeIsFreedWithTheScreen() {
        val main = startApp()
        val adView = await("the bottom native ad") { views(main.get().window.decorView).filterIsInstance<NativeAdView>().firstOrNull() }
        // Taken to destroy; afterwards the ad view must no longer hold its native ad.
        main.pause().stop().destroy()
        assertEquals(null, adView.nativeAd)
    }

    @Test
    fun anAdCachedForMoreThanFiftyMinutesIsNotShown() {
        startApp()
        await("a detail interstitial to be loaded") { AdManager.isLoaded("detail_enter_i").takeIf { it } }
        // 51 minutes passes the 50-minute limit, so the interstitial loaded above must no longer
        // count as loaded.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(51))
        assertFalse(AdManager.isLoaded("detail_enter_i"))
    }
}
