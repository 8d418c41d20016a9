package com.valvobex.wallpaper.misc.ad

import ads.AdConfig2
import ads.AdManager
import android.os.Looper
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import app.ad.AdCallback2
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valvobex.ad.loader.TaggedListener
import com.valvobex.wallpaper.adsReady
import com.valvobex.wallpaper.goOnline
import com.valvobex.wallpaper.icon.viewmodel.RewardAdCallback
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import com.xm.play.billing.Billing
import com.xm.play.billing.SkuState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdLayerTest {
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity: ComponentActivity = controller.get()

    /** Counts the events the ad layer reports for one placement. */
    private class Events : AdCallback2() {
        var loaded = 0; var failed = 0; var shown = 0; var rewarded = 0; var closed = 0
        override fun onAdLoaded(oid: String) { loaded++ }
        override fun onAdFailedToLoad(oid: String, errorMsg: String) { failed++ }
        override fun onAdShowed(oid: String) { shown++ }
        override fun onRewardEarned(oid: String) { rewarded++ }
        override fun onAdClosed(oid: String) { closed++ }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Positions with one stand-in unit each; type 0 interstitial, 1 rewarded, 4 native. */
    private fun configure(vararg positions: Pair<String, Int>) {
        AdManager.loaders.clear()
        AdManager.init(AdConfig(positions.map { (oid, type) ->
            AdPosition(oid, listOf(listOf(AdConfig2(type, "unit/$oid", 1))), 1, true)
        }, null))
    }

    private fun loaded(oid: String): Events {
        val events = Events()
        AdManager.addListener(oid, events)
        AdManager.load(activity, oid)
        idle()
        return events
    }

    @Before
    fun ready() {
        goOnline(activity)
        adsReady()
    }

    @After
    fun reset() {
        MobileAds.failLoads = false
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        AdManager.clear()
    }

    @Test
    fun detailEnterInterstitialShowsOnTheOffsetOpeningThenEveryPeriod() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("detail_enter_i_offset" to 2, "detail_enter_i_period" to 3))
        for (name in listOf("detailEnterInterstitialOffset", "detailEnterInterstitialPeriod", "detailEnterCount")) {
            DetailEnterInterAd::class.java.getDeclaredField(name).apply { isAccessible = true }
                .setInt(DetailEnterInterAd, if (name == "detailEnterCount") 0 else -1)
        }
        configure("detail_enter_i" to 0)
        val events = loaded("detail_enter_i")
        val shownAt = (0..5).filter { DetailEnterInterAd.show(activity).also { idle() } }
        assertEquals(listOf(2, 5), shownAt)
        assertEquals(2, events.shown)
        assertEquals(2, events.closed)
    }

    @Test
    fun rewardedAdRewardUnlocksThroughTheRewardCallback() {
        configure("ad_coins_reward" to 1)
        var unlocked: Boolean? = null
        // The icon unlock: the callback shows the ad once it is loaded and reports the reward on
        // close; the screen then drops it, as the next unlock click does.
        EffectGridUtils.addListener(RewardAdCallback(activity) { unlocked = it; EffectGridUtils.prepare() })
        EffectGridUtils.load(activity)
        idle()
        assertEquals(true, unlocked)
    }

    @Test
    fun failedLoadEndsTheFlowWithoutAReward() {
        configure("ad_coins_reward" to 1)
        MobileAds.failLoads = true
        var unlocked: Boolean? = null
        val events = Events()
        EffectGridUtils.addListener(events)
        EffectGridUtils.addListener(RewardAdCallback(activity) { unlocked = it; EffectGridUtils.prepare() })
        EffectGridUtils.load(activity)
        idle()
        assertEquals(false, unlocked)
        assertEquals(1, events.failed)
        assertFalse(EffectGridUtils.show(activity))
        assertEquals(0, events.rewarded)
    }

    @Test
    fun removeAdsPurchaseTurnsGatedPlacementsOffButNotTheRewardOnes() {
        configure("push_enter_i" to 0, "ad_coins_reward" to 1)
        val dataSource = Billing.billingDataSource
        SubscribeManager.observeSkus(listOf("remove_ads"))
        dataSource.setPurchasedForTest("remove_ads")
        idle()
        try {
            assertTrue(SubscribeManager.isRemoveAdsPurchased())
            val push = loaded("push_enter_i")
            val coins = loaded("ad_coins_reward")
            assertFalse(PushEnterInterstitialAd.show(activity))
            assertTrue(EffectGridUtils.show(activity))
            idle()
            assertEquals(0, push.shown)
            assertEquals(1, coins.rewarded)
        } finally {
            dataSource.skuStateMap.getValue("remove_ads").value = SkuState.SKU_STATE_UN_PURCHASED
            idle()
            SubscribeManager.job?.cancel()
        }
        assertFalse(SubscribeManager.isRemoveAdsPurchased())
    }

    @Test
    fun nativeAdFillsItsContainerAndIsFreedOnDestroy() {
        configure("main_bottom_native_banner" to 4)
        loaded("main_bottom_native_banner")
        val container = FrameLayout(activity)
        MainBottomNativeAd.show(activity.lifecycle, container)
        val adView = container.getChildAt(0) as NativeAdView
        assertEquals("Test ad", (adView.headlineView as android.widget.TextView).text)
        assertFalse(AdManager.isLoaded("main_bottom_native_banner"))
        controller.pause().stop().destroy()
        assertEquals(0, container.childCount)
        assertTrue(adView.nativeAd == null)
    }

    @Test
    fun expiredCachedAdIsNotShown() {
        configure("push_exit_i" to 0)
        val events = loaded("push_exit_i")
        assertTrue(AdManager.isLoaded("push_exit_i"))
        ShadowSystemClock.advanceBy(Duration.ofMinutes(51))
        assertFalse(AdManager.isLoaded("push_exit_i"))
        assertFalse(PushExitInterstitialAd.show(activity))
        idle()
        assertEquals(0, events.shown)
    }

    @Test
    fun consentFormIsShownWhenConsentIsRequired() {
        val consent = UserMessagingPlatform.getConsentInformation(activity)
        consent.reset()
        consent.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().build(), TaggedListener(activity, 0)) {}
        idle()
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, consent.consentStatus)
    }

    @Test
    fun shownAdRevenueIsReportedToAttribution() {
        Ad.init(activity.applicationContext)
        val deadline = System.currentTimeMillis() + 5000
        do {
            idle()
            Thread.sleep(10)
        } while ((kotlinx.coroutines.f0_2.g == null || !AdReadyState.isReady()) && System.currentTimeMillis() < deadline)
        configure("set_success_exit_i" to 0)
        loaded("set_success_exit_i")
        ShadowLog.clear()
        assertTrue(SetSuccessExitInterstitialAd.show(activity))
        idle()
        assertTrue(ShadowLog.getLogsForTag("SingularReporter").any { it.msg.startsWith("adRevenue") })
    }
}
