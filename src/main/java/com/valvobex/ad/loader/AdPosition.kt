/*
 * Keeps a cache of loaded ads for one placement id and hands them out by priority. load() takes
 * the config group at currentIndex and works out how many ads are still missing per priority. For
 * each missing ad it reuses a matching controller from AdLoaderRecycler or builds a new one, then
 * starts the right Google Mobile Ads or AppLovin MAX request. popAd(), renderInto() and show()
 * drop invalid entries, sort the rest by priority then age, and remove the chosen ad. cachedAds,
 * loadingAds and the listener list are shared state that the load callbacks reach through
 * cacheListener.
 */
package com.valvobex.ad.loader

import adapi.AdConfig2 as AdDisplayConfig
import adcallback.RewardedAdListener
import ads.AdManager
import adlisteners.InterstitialAdListener
import ads.AdConfig2 as AdConfig
import ads.AdHandle
import app.ad.AdCallback2 as AdCallback
import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.view.ViewGroup
import androidx.transition.g0_2
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.sdk.AppLovinSdk
import com.bumptech.glide.load.resource.bitmap.b0_2
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import p4.AdLoader as BaseAdPosition
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import com.valvobex.wallpaper.misc.util.AppHelpers

/**
 * One ad placement. adIds is a list of config groups, and only the group at currentIndex is
 * loaded. requestedFillCount sets how many valid ads per priority the placement tries to keep.
 */
class AdPosition(
    private val oid: String,
    val adIds: ArrayList<List<AdConfig>>,
    requestedFillCount: Int,
    val refill: Boolean
) : BaseAdPosition(oid) {
    /**
     * Clamped to the range 1..5, so requesting 0 gives 1, 3 gives 3 and 8 gives 5.
     */
    val fillCount = if (requestedFillCount < 1) 1 else requestedFillCount.coerceAtMost(5)
    /**
     * Weak, so a cached placement does not keep a finished Activity alive. It is set only after
     * load() has dispatched its requests.
     */
    var activityRef: WeakReference<Activity>? = null
    /**
     * Index into adIds of the group that load() uses. If the index is out of range or the group is
     * empty, load() reports failure to every listener.
     */
    var currentIndex: Int = 0
    /**
     * One entry is added for each individual request started. While it is non-empty, load()
     * refuses to start another round.
     */
    val loadingAds: ArrayList<AdConfig> = ArrayList()
    /**
     * Copy-on-write, so the notifyFailed loop in load() can run while a listener adds or removes
     * itself.
     */
    val adLoadListeners = CopyOnWriteArrayList<AdCallback>()
    /**
     * Passed to every AdParam and to render()/show(), so load and show results of this placement
     * come back through one object tied to this instance.
     */
    val cacheListener = CacheListener(this, 0)
    /**
     * May hold ads that have become invalid. hasCache(), popAd() and show() prune them, but
     * getCache() and the count helpers only filter them.
     */
    val cachedAds: ArrayList<CachedAd> = ArrayList()

    override fun getOid(): String = oid

    /**
     * The contains check stops the same listener from being added twice, so it is notified only
     * once per event.
     */
    override fun addAdLoadListener(listener: AdCallback) {
        if (!adLoadListeners.contains(listener)) {
            if (g0_2.c) b0_2.debug("$oid addAdLoadListener $listener")
            adLoadListeners.add(listener)
        }
    }

    /**
     * Peeks without removing or pruning. maxByOrNull returns the first entry with the highest
     * priority, and null when no entry is valid.
     */
    override fun getCache(): CachedAd? = cachedAds.filter { it.isValid() }.maxByOrNull { it.adId.priority }

    /**
     * Has a side effect: invalid entries are removed from cachedAds before the answer is computed.
     */
    override fun hasCache(): Boolean {
        cachedAds.removeAll { !it.isValid() }
        return cachedAds.isNotEmpty() && cachedAds.any { it.isValid() }
    }

    @Suppress("DuplicatedCode")
    override fun load(activity: Activity): Boolean {
        val adIdGroup = adIds.getOrNull(currentIndex)
        if (adIdGroup.isNullOrEmpty()) {
            if (g0_2.c) b0_2.verbose("$oid has no adIds")
            for (listener in adLoadListeners) {
                listener.notifyFailed(oid, "$oid has no adIds")
            }
            return false
        } else if (loadingAds.isNotEmpty()) {
            if (g0_2.c) b0_2.verbose("$oid already loading")
            return false
        } else {
            // The deficit is measured against the priority of the group's first config. With
            // fillCount 3 and one valid cached ad at that priority, needCount is 2.
            val filledCounter = getFilledCountByPriority(adIdGroup[0].priority)
            val needCount = fillCount - filledCounter
            if (needCount > 0) {
                val loaders = ArrayList<AdLoadController>()
                for (index in adIdGroup.indices) {
                    val adConfig = adIdGroup[index]
                    // types from 10 upwards are MAX ad types
                    if (adConfig.value == com.bumptech.glide.f_2.t && adConfig.format >= 10) {
                        if (g0_2.c) {
                            b0_2.info("${adConfig.value} showing, skipping load ad from it")
                        }
                        continue
                    }
                    // Each config is checked against its own priority. A config whose priority
                    // already holds fillCount valid ads adds no request, even when the first
                    // config still needs some.
                    if (fillCount - getFilledCountByPriority(adConfig.priority) > 0) {
                        // Only the first config, and only for formats below 10, gets the whole
                        // deficit. With needCount 2, config 0 gets two requests and every other
                        // under-filled config gets one.
                        val count = if (index != 0 || adConfig.format >= 10) 1 else needCount
                        repeat(count) {
                            // Recorded before the loader exists, so a second load() call during
                            // this round returns early.
                            loadingAds.add(adConfig)
                            val newParam =
                                AdParam(
                                    oid,
                                    adConfig,
                                    adConfig.format,
                                    cacheListener
                                )
                            var loader: AdLoadController? = null
                            // Reuses a parked controller whose AdParam equals the new one. The
                            // controller is taken out of the recycler and its isLoading is
                            // cleared, so the dispatch loop below starts it again.
                            for (entry in AdLoaderRecycler.loaders.entries) {
                                val wrapper = entry.value.find { item -> item.adParam == newParam } ?: continue
                                if (g0_2.c) b0_2.debug("reuse AdLoader: $wrapper")
                                entry.value.remove(wrapper)
                                wrapper.isLoading = false
                                loader = wrapper
                                break
                            }
                            loaders.add(loader ?: AdLoadController(newParam))
                        }
                    }
                }
                // A controller already marked as loading is skipped with a warning. Every other
                // controller is marked first, so it is never started twice.
                loaders.forEach {
                    if (it.isLoading) {
                        if (g0_2.c) b0_2.warn("load can only be called once")
                    } else {
                        it.isLoading = true
                        // Timing is recorded only when g0_2.c is true; otherwise start stays 0 and
                        // is never read.
                        val start = if (g0_2.c) SystemClock.uptimeMillis() else 0L
                        val adConfig = it.adConfig
                        val adUnitId = it.adUnitId
                        // Branches on the controller's priority. Values 10, 11 and 14 use AppLovin
                        // MAX, while 0, 1, 2, 3 and 4 use Google Mobile Ads. Any other value is
                        // reported as a failure.
                        when (it.priority) {
                            // Each MAX branch first checks that the AppLovin SDK is initialized.
                            // If it is not, the controller reports a load error right away instead
                            // of sending a request.
                            10 ->
                                if (AppLovinSdk.getInstance(
                                        activity.applicationContext
                                    ).isInitialized
                                ) {
                                    val mAd = MaxInterstitialAd(adConfig.value, activity)
                                    mAd.setListener(
                                        com.valvobex.ad.loader.InterstitialAdListener(
                                            mAd,
                                            it
                                        )
                                    )
                                    mAd.loadAd()
                                    if (g0_2.c) b0_2.debug(
                                        "$adUnitId ${AppHelpers.adFormatName(adConfig.format)} priority ${adConfig.priority} start loading MAX interstitial Ad"
                                    )
                                } else {
                                    it.reportLoadError("Attempted to load ad before AppLovinSdk initialization.")
                                }

                            11 ->
                                if (AppLovinSdk.getInstance(
                                        activity.applicationContext
                                    ).isInitialized
                                ) {
                                    // getInstance is the MAX factory for rewarded ads. The relay
                                    // forwards its events to the controller.
                                    val mAd = MaxRewardedAd.getInstance(adConfig.value, activity)
                                    mAd.setListener(
                                        RewardedAdEventRelay(
                                            mAd,
                                            it
                                        )
                                    )
                                    mAd.loadAd()
                                    if (g0_2.c) b0_2.debug(
                                        "$adUnitId ${AppHelpers.adFormatName(adConfig.format)} priority ${adConfig.priority} start loading MAX rewarded Ad"
                                    )
                                } else {
                                    it.reportLoadError("Attempted to load ad before AppLovinSdk initialization.")
                                }

                            0 -> {
                                val adRequest = AdRequest.Builder().build()
                                // Load results arrive asynchronously through the listener, which
                                // gets the controller and can report back to it.
                                InterstitialAd.load(
                                    activity,
                                    adConfig.value, adRequest,
                                    InterstitialAdListener(it, 2)
                                )
                                if (g0_2.c) b0_2.debug(
                                    "$adUnitId ${AppHelpers.adFormatName(adConfig.format)} priority ${adConfig.priority} start loading interstitial Ad"
                                )
                            }

                            1 -> {
                                val adRequest = AdRequest.Builder().build()
                                RewardedAd.load(activity, adConfig.value, adRequest,
                                    RewardedAdListener(it, 4)
                                )
                                if (g0_2.c) b0_2.debug(
                                    "$adUnitId ${AppHelpers.adFormatName(adConfig.format)} priority ${adConfig.priority} start loading rewarded Ad"
                                )
                            }

                            3 -> {
                                val adRequest = AdRequest.Builder().build()
                                RewardedInterstitialAd.load(activity, adConfig.value, adRequest,
                                    RewardedInterstitialLoadCallback(it)
                                )
                                if (g0_2.c) b0_2.debug(
                                    "$adUnitId ${AppHelpers.adFormatName(adConfig.format)} priority ${adConfig.priority} start loading rewarded Ad"
                                )
                            }

                            4 -> {
                                // May be null. In that case the native options below fall back to
                                // single-image requests and an AdChoices placement of 1.
                                val config = AdManager.getDisplayConfig(adUnitId)
                                val startElapsedRealtime = if (g0_2.c) SystemClock.elapsedRealtime() else 0L
                                (it.adLoader ?: AdLoader.Builder(activity, adConfig.value).run {
                                    val videoOptions = VideoOptions.Builder().run {
                                        config?.onStart()
                                        // Native video starts muted.
                                        setStartMuted(true).build().also {
                                            if (g0_2.c) b0_2.debug("$adUnitId setStartMuted ${it.startMuted}")
                                        }
                                    }
                                    val nativeAdOptions =
                                        NativeAdOptions.Builder().setVideoOptions(videoOptions)
                                            .let {
                                                config?.onStop()
                                                it.setReturnUrlsForImageAssets(false).let { i ->
                                                    config?.onPause()
                                                    i.setMediaAspectRatio(0).let { n ->
                                                        config?.onResume()
                                                        // Multiple images are requested only when a display
                                                        // config exists for this ad unit.
                                                        n.setRequestMultipleImages(config != null)
                                                            .setAdChoicesPlacement(config?.getType() ?: 1)
                                                            .build()
                                                    }
                                                }
                                            }
                                    withNativeAdOptions(nativeAdOptions)
                                    // Load failures and other ad events go to AdLoaderListener. A
                                    // successfully loaded native ad is handed to the controller
                                    // through forNativeAd.
                                    withAdListener(AdLoaderListener(activity, it))
                                    forNativeAd { nativeAd -> it.handleLoadedAd(nativeAd) }
                                    build()
                                }.also { loader -> it.adLoader = loader }).loadAd(
                                    AdRequest.Builder().build()
                                )
                                if (g0_2.c) {
                                    b0_2.debug(
                                        "$adUnitId ${AppHelpers.adFormatName(adConfig.format)} priority ${adConfig.priority} start loading native Ad with ${it.adLoader}"
                                    )
                                    val elapsed = SystemClock.elapsedRealtime() - startElapsedRealtime
                                    b0_2.debug("loadNative: $adUnitId $adConfig elapsed $elapsed")
                                }
                            }

                            2 -> {
                                val adRequest = AdRequest.Builder().build()
                                // A fresh deferred is created for each app open request and passed
                                // into loadAppOpenAd, which runs in a coroutine on the main
                                // dispatcher.
                                val scope = CompletableDeferred<Any?>()
                                if (g0_2.c) b0_2.debug(
                                    "$adUnitId ${AppHelpers.adFormatName(adConfig.format)} priority ${adConfig.priority} start loading app open Ad"
                                )
                                // Each app open request creates its own new CoroutineScope on the
                                // main dispatcher.
                                CoroutineScope(Dispatchers.Main).launch {
                                    it.loadAppOpenAd(activity, adRequest, scope)
                                }
                            }

                            14 -> {
                                val handler = AdLoadController.mainHandler
                                // The MAX native path needs a view layout from the display config.
                                // Without one, a failure is posted to the main handler, and
                                // return@forEach moves straight to the next controller, skipping
                                // the timing log.
                                val maxNativeAdViews = AdManager.getDisplayConfig(adUnitId)?.getViewConfig()
                                if (maxNativeAdViews == null) {
                                    if (g0_2.c) b0_2.warn("$adUnitId maxNativeAdViews not configured")
                                    handler.post(AdFailureReporter(it, 0))
                                    return@forEach
                                } else {
                                    if (AppLovinSdk.getInstance(
                                            activity.applicationContext
                                        ).isInitialized
                                    ) {
                                        // The binder maps the configured layout onto fixed view
                                        // ids: headline, body, icon and call to action. The media
                                        // container id comes from the config, and the advertiser
                                        // and options ids are set to -1.
                                        val maxNativeAdViewBinder =
                                            MaxNativeAdViewBinder.Builder(maxNativeAdViews.layoutId())
                                        maxNativeAdViews.bindTitleView()
                                        maxNativeAdViewBinder.setTitleTextViewId(R.id.adHeadline)
                                        maxNativeAdViews.bindBodyView()
                                        maxNativeAdViewBinder.setBodyTextViewId(R.id.adBody)
                                        maxNativeAdViews.bindIconView()
                                        maxNativeAdViewBinder.setIconImageViewId(R.id.adIcon)
                                        maxNativeAdViewBinder.setMediaContentViewGroupId(
                                            maxNativeAdViews.mediaViewId()
                                        )
                                        maxNativeAdViews.bindCallToActionView()
                                        maxNativeAdViewBinder.setCallToActionButtonId(R.id.adCta)
                                        maxNativeAdViews.bindAdvertiserView()
                                        maxNativeAdViewBinder.setAdvertiserTextViewId(-1)
                                        maxNativeAdViews.bindOptionsView()
                                        maxNativeAdViewBinder.setOptionsContentViewGroupId(
                                            -1
                                        )
                                        // The ad view is built before the request and passed to
                                        // loadAd, so MAX fills this view when the native ad loads.
                                        val nativeAdView = MaxNativeAdView(
                                            maxNativeAdViewBinder.build(), activity
                                        )
                                        val mLoader =
                                            MaxNativeAdLoader(adConfig.value, activity)
                                        mLoader.setNativeAdListener(
                                            NativeAdLoadListener(
                                                mLoader,
                                                it
                                            )
                                        )
                                        mLoader.loadAd(nativeAdView)
                                        if (g0_2.c) b0_2.debug(
                                            "$adUnitId ${AppHelpers.adFormatName(adConfig.format)} priority ${adConfig.priority} start loading MAX native Ad"
                                        )
                                    } else {
                                        it.reportLoadError("Attempted to load ad before AppLovinSdk initialization.")
                                    }
                                }
                            }

                            else -> {
                                // The failure is reported through a post to the main handler
                                // rather than inline, so listeners are notified on a later
                                // main-thread pass.
                                AdLoadController.mainHandler.post(AdFailureReporter(it, 1))
                            }
                        }
                        if (g0_2.c) {
                            val elapsed = SystemClock.uptimeMillis() - start
                            b0_2.debug("load: $adUnitId $adConfig elapsed $elapsed")
                        }
                    }
                }
                // Stored only when the group was under-filled. Early returns leave the previous
                // reference in place.
                activityRef = WeakReference(activity)
                return loaders.isNotEmpty()
            } else if (g0_2.c) {
                // Reached when the first config's priority already has fillCount valid ads. No
                // request is made and load() returns false.
                b0_2.verbose("$oid already filled ${getFilledCount()}/$fillCount")
            }
            return false
        }
    }

    /**
     * Removes and returns the best valid ad, or null. Cached entries keep their new sorted order
     * afterwards.
     */
    override fun popAd(): CachedAd? {
        cachedAds.removeAll { !it.isValid() }
        if (cachedAds.size > 1) {
            // Higher priority comes first, and among equal priorities the oldest loadedTime comes
            // first. With priorities 2, 5 (loaded at 100) and 5 (loaded at 50), the ad picked is
            // the one with priority 5 loaded at 50.
            cachedAds.sortWith { a: CachedAd, b: CachedAd ->
                var result = b.adId.priority.compareTo(a.adId.priority)
                if (result == 0) {
                    result = a.loadedTime.compareTo(b.loadedTime)
                }
                result
            }
        }
        val head = cachedAds.firstOrNull { it.isValid() }
        if (null != head) {
            cachedAds.remove(head)
            if (g0_2.c) b0_2.debug("popAd $oid")
        }
        return head
    }

    /**
     * Removing a listener that is not registered does nothing.
     */
    override fun removeAdLoadListener(listener: AdCallback) {
        if (adLoadListeners.contains(listener)) {
            if (g0_2.c) b0_2.debug("$oid removeAdLoadListener $listener")
            adLoadListeners.remove(listener)
        }
    }

    /**
     * Drops every listener. Later load failures and results from this placement then reach no
     * AdCallback in this list.
     */
    override fun removeAdLoadListeners() {
        if (g0_2.c) b0_2.debug("$oid removeAdLoadListeners")
        adLoadListeners.clear()
    }

    /**
     * Uses the same ordering as popAd(). The chosen ad leaves the cache before render() is called,
     * so it is not offered again even if rendering fails. Returns null when nothing valid is
     * cached.
     */
    override fun renderInto(viewGroup: ViewGroup, displayConfig: AdDisplayConfig?): AdHandle? {
        if (hasCache()) {
            if (cachedAds.size > 1) {
                cachedAds.sortWith { a: CachedAd, b: CachedAd ->
                    var result = b.adId.priority.compareTo(a.adId.priority)
                    if (result == 0) {
                        result = a.loadedTime.compareTo(b.loadedTime)
                    }
                    result
                }
            }
            val need = cachedAds.firstOrNull { it.isValid() }
            if (null != need) {
                if (g0_2.c) b0_2.debug("$oid show priority ${need.adId.priority}")
                cachedAds.remove(need)
                return need.render(viewGroup, displayConfig, cacheListener)
            }
        }
        return null
    }

    /**
     * The ad is removed from the cache before it is shown. The return value reflects whether a
     * valid cache existed before showing, not whether need.show succeeded.
     */
    override fun show(activity: Activity): Boolean {
        val hasCache = hasCache()
        if (hasCache) {
            if (cachedAds.size > 1) {
                cachedAds.sortWith { a: CachedAd, b: CachedAd ->
                    var result = b.adId.priority.compareTo(a.adId.priority)
                    if (result == 0) {
                        result = a.loadedTime.compareTo(b.loadedTime)
                    }
                    result
                }
            }
            val need = cachedAds.firstOrNull { it.isValid() }
            if (null != need) {
                cachedAds.remove(need)
                val result = need.show(activity, cacheListener)
                val config = need.adId
                // A shown ad with a format below 10 is not a MAX ad. For format 0, a no_max_cache
                // analytics event is logged, but only when AdManager.eventReporter is set.
                if (config.format < 10) {
                    if (config.format == 0 || config.format == 10) {
                        val bundle = Bundle().apply {
                            putString("oid", oid)
                        }
                        if (AdManager.eventReporter != null) {
                            AnalyticsLogger.log(bundle, "ad", "no_max_cache")
                        }
                    }
                    if (g0_2.c) b0_2.warn("$oid no MAX cache")
                }
                // Only a successful show records the unit's value in f_2.t. The next load() then
                // skips a MAX config with that value.
                if (result) {
                    com.bumptech.glide.f_2.t = config.value
                    if (g0_2.c) b0_2.debug("$oid show priority ${config.priority}")
                    return hasCache
                }
                return hasCache
            } else {
                return hasCache
            }
        } else {
            // With nothing cached, a no_cache event is logged when the first config of the first
            // group has format 0 or 10. The result is false either way, and also when adIds has no
            // configs.
            adIds.firstOrNull()?.firstOrNull()?.let {
                if (it.format == 0 || it.format == 10) {
                    val bundle = Bundle().apply {
                        putString("oid", oid)
                    }
                    if (AdManager.eventReporter != null) {
                        AnalyticsLogger.log(bundle, "ad", "no_cache")
                    }
                }
                if (g0_2.c) b0_2.warn("$oid failed to show: no cache")
                return hasCache
            }
            return false
        }
    }

    /**
     * Counts only valid entries, so ads that have expired but not yet been pruned do not count
     * toward fillCount.
     */
    fun getFilledCount(): Int {
        return cachedAds.count { it.isValid() }
    }

    /**
     * Used by load() to work out the deficit per priority. With fillCount 2 and one valid ad of
     * priority 5, one more priority-5 ad is still needed.
     */
    fun getFilledCountByPriority(priority: Int): Int {
        return cachedAds.count { it.isValid() && it.adId.priority == priority }
    }

    /**
     * Compares valid ads of all priorities together against fillCount. load() instead checks each
     * priority separately, so a placement can be filled here while load() still requests more ads.
     */
    fun isFilled(): Boolean {
        return getFilledCount() >= fillCount
    }

    override fun toString(): String {
        return "AdPosition(oid='$oid', adIdGroups=$adIds, refill=$refill, fillCount=$fillCount)"
    }

}
