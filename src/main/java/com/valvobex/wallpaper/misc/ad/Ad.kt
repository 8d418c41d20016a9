/*
 * Represents each ad placement as a subtype of the sealed Ad class, keyed by an oid. Loading,
 * cache checks and listeners are all handed to AdManager under that oid. The companion's init sets
 * up the ad stack. It clears the AdReadyState flags and configures and initializes the ad SDKs on
 * the IO dispatcher. Then, on the main thread, it initializes the native ad helpers, registers
 * named placements with templates and installs two revenue listeners that turn revenue data into
 * AppsFlyerAdRevenue reports for SubscriptionAnalytics and AppsFlyer.
 */
package com.valvobex.wallpaper.misc.ad

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import app.ad.AdCallback2
import com.valvobex.jbox2d.gl.NetworkUtils

import ads.AdManager
import ads.DeviceUtils
import revenue.AppsFlyerAdRevenue
import tracking.SubscriptionAnalytics
import utils.isAppInstalled

import com.applovin.sdk.AppLovinSdk
import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException

import java.util.Locale
import com.valvobex.wallpaper.misc.util.AppHelpers

/**
 * A placement of the ad layer under its oid, loaded and shown through [AdManager].
 */
sealed class Ad(val oid: String) {
    /** Loads ads for this placement; false when nothing was started (no position, or it is full or busy). */
    open fun load(activity: Activity): Boolean = AdManager.load(activity, oid)

    /** Whether the ad config has a position for this placement. */
    fun hasOid() = AdManager.isEnabled(oid)

    /**
     * All four readiness checks delegate to AdManager.isLoaded(oid), so they always give the same
     * answer.
     */
    fun hasCache() = AdManager.isLoaded(oid)
    fun isReady() = hasCache()
    fun isLoaded() = hasCache()
    fun canShow() = hasCache()

    /**
     * Whether an ad may be shown now: one is cached, the network is there and, when [binSafe], the
     * activity is resumed.
     */
    fun checkCanShow(activity: ComponentActivity, binSafe: Boolean): Boolean {
        // With binSafe true, an activity that is not resumed returns false even when an ad is
        // cached.
        if (binSafe && !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return false
        // Network availability is checked first, and no network or no cached ad gives false.
        return NetworkUtils.isNetworkAvailable(activity.applicationContext) && hasCache()
    }

    /**
     * Listeners are registered in AdManager under this oid rather than kept on the Ad object, and
     * addListener makes the same call.
     */
    fun addAdListener(listener: AdCallback2) = AdManager.addListener(oid, listener)
    fun addListener(listener: AdCallback2) = addAdListener(listener)

    fun removeAdListeners() {
        // If AdManager has no loader for this oid, nothing happens. destroy and release only call
        // this method.
        AdManager.getLoader(oid)?.removeAdLoadListeners()
    }
    fun destroy() = removeAdListeners()
    fun release() = removeAdListeners()

    companion object {
        // Returns at once because the work runs in a new MainScope coroutine, so readiness is seen
        // through AdReadyState.
        fun init(applicationContext: Context) {
            MainScope().launch {
                AdReadyState.adMobReady = false
                AdReadyState.consentReady = false
                AdReadyState.appLovinReady = false

                // The package lookup, the secure-settings read and the SDK initialize calls run on
                // the IO dispatcher before the coroutine resumes on the main thread.
                withContext(Dispatchers.IO) {
                    //Add test device
                    val hashedAdMobId = try {
                        // The device is added as an AdMob test device only when this package is
                        // installed. Otherwise, or on any exception, hashedAdMobId stays null and
                        // no request configuration is set.
                        if (applicationContext.packageManager.isAppInstalled("com.willme.topactivity")) {
                            val androidId = Settings.Secure.getString(
                                applicationContext.contentResolver,
                                Settings.Secure.ANDROID_ID
                            )
                            // The ID is the MD5 hex of ANDROID_ID in upper case, and a null
                            // ANDROID_ID gives null.
                            androidId?.let { AppHelpers.md5Hex(it) }?.uppercase(Locale.ENGLISH)
                        } else null
                    } catch (e: Exception) {
                        null
                    }

                    if (hashedAdMobId != null) {
                        val requestConfiguration =
                            RequestConfiguration.Builder().setTestDeviceIds(listOf(hashedAdMobId))
                                .build()
                        MobileAds.setRequestConfiguration(requestConfiguration)
                    }

                    androidx.transition.g0_2.c = false
                    AdManager.tokenF = retrofit2.a.f
                    // MobileAds.initialize returns before setup ends. The callback sets adMobReady
                    // and turns adReadyFlow on only if AdReadyState.isReady() holds at that
                    // moment.
                    MobileAds.initialize(applicationContext) {
                        AdReadyState.adMobReady = true
                        if (AdReadyState.isReady()) AdReadyState.adReadyFlow.value = true
                    }
                    AudienceNetworkAds.initialize(applicationContext)//audience network

                    // consentReady is set right after the initialize calls, with no consent check
                    // in this method.
                    AdReadyState.consentReady = true

                    // Any Throwable from this AppLovin setup is dropped, so the native ad inits
                    // and placement registration below still run.
                    try {
                        val appLovinSdk = AppLovinSdk.getInstance(applicationContext)
                        // The mediation provider is set before initializeSdk is called, and
                        // appLovinReady is not set in this method.
                        appLovinSdk.mediationProvider = "max"
                        appLovinSdk.initializeSdk(AppLovinInitListener())
                        appLovinSdk.settings.setVerboseLogging(false)
                        appLovinSdk.settings.setCreativeDebuggerEnabled(false)
                    } catch (e: Throwable) {
                    }
                }

                // These run on the main thread after the SDK initialize calls have been made,
                // though not necessarily finished.
                UnlockCoinNotEnoughNativeAd.init()
                UnlockCoinCheckoutNativeAd.init()
                NativeAdManager.init()
                DownloadNativeAd.init()
                MainBottomNativeBannerAd.init()
                SpinPageNativeAd.init()
                AdManager3.init()

                // 注册 Place
                AdManager.apply {
                    //注册金币中心广告
                    if (!hasPlacement("coins_center_native")) {
                        // Each placement is registered only when hasPlacement reports it absent,
                        // so running init again does not register a name twice.
                        registerPlacement("coins_center_native", BannerNativeAdTemplate)
                    }

                    val isRegister =
                        hasPlacement("unlock_success_page_native")
                    if (!isRegister) {
                        registerPlacement("unlock_success_page_native", SuccessNativeAdTemplate)
                    }

                    if (!hasPlacement("my_native")) {
                        //注册我的壁纸中native
                        registerPlacement("my_native", PlainNativeAdTemplate)
                    }
                    if (!hasPlacement("unlock_success_page_native")) {
                        registerPlacement(
                            "unlock_success_page_native",
                            SuccessNativeAdTemplate
                        )
                    }


                    AdManager2.init()

                    // The lambda stored here builds an AdMob revenue report from an ad value, an
                    // ad unit id and a placement.
                    kotlinx.coroutines.f0_2.g = { adValue, adUnitId, placement ->
                        val revenue = adValue.valueMicros / 1000000.0
                        AppsFlyerAdRevenue("AdMob", adValue.currencyCode, revenue).apply {
                            // Each put has its own try, so a JSONException on one field is printed
                            // and the report is still logged and sent.
                            try {
                                put("ad_unit_id", adUnitId)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            try {
                                put("ad_mediation_platform", placement)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            SubscriptionAnalytics.log(this)
                            // is_revenue_event is added only after SubscriptionAnalytics.log has
                            // already received this object.
                            SubscriptionAnalytics.checkTimesAdEvent(
                                "Ad_Impression_Revenue",
                                put("is_revenue_event", false)
                            )
                            AppsFlyerLib.getInstance().logAdRevenue(
                                AFAdRevenueData(
                                    placement ?: "", MediationNetwork.GOOGLE_ADMOB,
                                    adValue.currencyCode, revenue
                                ),
                                mapOf("ad_unit" to adUnitId)
                            )
                            if (kotlinx.coroutines.f0_2.c) {
                                Log.d("SingularReporter", "revenueAdMob $this")
                            }
                        }
                    }

                    // The AppLovin listener follows the same steps, but ad.revenue is used as is,
                    // with no micros conversion, and the currency is always USD.
                    DeviceUtils.adRevenueListener = { ad ->
                        AppsFlyerAdRevenue("AppLovin", "USD", ad.revenue).apply {
                            val adUnitId = ad.adUnitId
                            try {
                                put("ad_unit_id", adUnitId)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            // Here ad_mediation_platform holds the serving network's name, while
                            // the AdMob path puts its placement argument there.
                            val placement = ad.networkName
                            try {
                                put("ad_mediation_platform", placement)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            val adFormat = ad.format.label
                            try {
                                put("ad_type", adFormat)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            SubscriptionAnalytics.log(this)
                            SubscriptionAnalytics.checkTimesAdEvent(
                                "Ad_Impression_Revenue",
                                put("is_revenue_event", false)
                            )

                            AppsFlyerLib.getInstance().logAdRevenue(
                                AFAdRevenueData(
                                    ad.networkName ?: "", MediationNetwork.APPLOVIN_MAX, "USD",
                                    ad.revenue
                                ),
                                mapOf(
                                    "ad_unit" to ad.adUnitId,
                                    "ad_type" to ad.format.label,
                                    "placement" to ad.placement
                                )
                            )
                            if (kotlinx.coroutines.f0_2.c) {
                                Log.d("SingularReporter", "revenueAdMob $this")
                            }
                            // The Firebase AD_IMPRESSION event is logged only for impressions
                            // whose network name is not "Google AdMob".
                            if (ad.networkName != "Google AdMob") {
                                val bundle = Bundle().apply {
                                    putString(FirebaseAnalytics.Param.AD_PLATFORM, "AppLovin")
                                    putString(FirebaseAnalytics.Param.AD_SOURCE, ad.networkName)
                                    putString(FirebaseAnalytics.Param.AD_FORMAT, ad.format.label)
                                    putString(FirebaseAnalytics.Param.AD_UNIT_NAME, ad.adUnitId)
                                    putString(FirebaseAnalytics.Param.CURRENCY, "USD")
                                    putDouble(FirebaseAnalytics.Param.VALUE, ad.revenue)
                                }
                                FirebaseAnalytics.getInstance(NetworkUtils.appContext())
                                    .logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, bundle)
                            }
                        }
                    }
                }
            }
        }
    }
}
