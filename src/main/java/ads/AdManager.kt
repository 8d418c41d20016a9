/*
 * Keeps the process-wide list of ad loaders built from the ad config, plus two per-oid registries:
 * native templates and NativeCustom renderers. init must run first. Every query, load and show
 * starts from getLoader(oid) and returns false, null or nothing when the oid has no loader. Native
 * showing combines a loader with whatever the registries hold for the same oid.
 */
package ads

import adapi.AdConfig2 as NativeTemplate
import android.app.Activity
import android.view.ViewGroup
import app.ad.AdCallback2
import com.google.android.gms.ads.nativead.NativeAd
import com.valvobex.ad.Destroyable
import com.valvobex.ad.NativeCustom
import com.valvobex.ad.loader.AdPosition
import com.valvobex.ad.loader.DelegatingAdLoader
import com.valvobex.wallpaper.ActivityTracker
import com.valvobex.wallpaper.misc.ad.AdConfig
import p4.AdLoader
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The ad layer: one [AdLoader] per position of the ad config, looked up by oid, with the native
 * templates registered for positions. The screens call it under several names for the same thing;
 * those forward to one member each.
 */
object AdManager {
    /**
     * CopyOnWriteArrayList lets other threads iterate while init adds loaders; each sees a
     * snapshot and gets no ConcurrentModificationException. The aliases below return this same
     * list.
     */
    val loaders: MutableList<AdLoader> = CopyOnWriteArrayList()
    val ads get() = loaders
    val list get() = loaders
    val adLoaders get() = loaders
    val adSlots get() = loaders

    /** The app's ad event reporter, set at start-up; the positions report cache misses only while it is set. */
    var tokenF: Any? = null
    val analytics get() = tokenF
    val eventReporter get() = tokenF

    private val templates = HashMap<String, NativeTemplate>()
    /**
     * An entry stays until unregisterNativeCustom. While it exists, show(viewGroup, oid) draws
     * through it instead of the template.
     */
    private val nativeCustoms = HashMap<String, NativeCustom>()

    /**
     * Builds the positions of [config]; a shared position serves another one's cache. Positions
     * that exist already are kept with their cache and listeners.
     */
    fun init(config: AdConfig) {
        // A null list is skipped. Example: a second call listing positions a and b, where a exists
        // already, adds only b.
        config.adPositions?.forEach {
            if (getLoader(it.oid) == null) {
                // The ad ids are copied into a new list, with null becoming empty, so later
                // changes to the config's list do not reach the position.
                loaders += AdPosition(it.oid, ArrayList(it.adIds.orEmpty()), it.fillCount, it.refill)
            }
        }
        // Shares run after all positions, so a share can point at any position. A share pointing
        // at another share that is listed later in adShares is skipped, because its target is not
        // added yet.
        config.adShares?.forEach { (oid, sharedOid) ->
            val delegate = getLoader(sharedOid)
            if (delegate != null && getLoader(oid) == null) loaders += DelegatingAdLoader(oid, delegate)
        }
    }

    fun currentActivity(): Activity? = ActivityTracker.getTopActivity()

    /**
     * This is a linear scan that returns the first match. init never adds a second loader for an
     * oid it already has.
     */
    fun getLoader(oid: String): AdLoader? = loaders.firstOrNull { it.oid == oid }

    fun getAdLoader(oid: String) = getLoader(oid)

    /** The ad that would be shown next for [oid], left in the cache. */
    fun getLoadedAd(oid: String): Any? = getLoader(oid)?.cache?.ad

    fun hasPlacement(oid: String) = templates.containsKey(oid)

    fun registerPlacement(oid: String, template: NativeTemplate) {
        templates[oid] = template
    }

    fun getDisplayConfig(oid: String): NativeTemplate? = templates[oid]

    fun hasNativeCustom(oid: String) = nativeCustoms.containsKey(oid)

    fun registerNativeCustom(oid: String, custom: NativeCustom) {
        nativeCustoms[oid] = custom
    }

    fun unregisterNativeCustom(oid: String) {
        nativeCustoms.remove(oid)
    }

    /** Whether [oid] has a valid ad cached. */
    @JvmStatic
    fun isLoaded(oid: String) = getLoader(oid)?.isReady == true
    /**
     * Example: with no loader for oid, the ?. call yields null, and null == true is false.
     */
    @JvmStatic
    fun hasAd(oid: String) = isLoaded(oid)
    fun isReady(oid: String) = isLoaded(oid)
    fun isAdReady(oid: String) = isLoaded(oid)
    fun isEnable(oid: String) = isLoaded(oid)
    fun isRewardReady(oid: String) = isLoaded(oid)
    /**
     * activity is not read; the result equals isLoaded(oid).
     */
    fun isAdReady(activity: Activity, oid: String) = isLoaded(oid)

    /** Whether the ad config has a position for [oid]. */
    fun isEnabled(oid: String) = getLoader(oid) != null
    fun isAdEnabled(oid: String) = isEnabled(oid)
    fun isSwitchOn(oid: String) = isEnabled(oid)
    fun isAdOpen(oid: String) = isEnabled(oid)
    fun isRewardEnabled(oid: String) = isEnabled(oid)

    fun addListener(oid: String, listener: AdCallback2) {
        getLoader(oid)?.addAdLoadListener(listener)
    }
    fun addAdListener(oid: String, listener: AdCallback2) = addListener(oid, listener)
    fun setAdListener(oid: String, listener: AdCallback2) = addListener(oid, listener)
    fun addRewardListener(oid: String, listener: AdCallback2) = addListener(oid, listener)

    fun removeListener(oid: String, listener: AdCallback2) {
        getLoader(oid)?.removeAdLoadListener(listener)
    }

    fun load(activity: Activity, oid: String) = getLoader(oid)?.load(activity) ?: false
    fun loadAd(activity: Activity, oid: String) = load(activity, oid)
    fun preloadAd(activity: Activity, oid: String) = load(activity, oid)

    /** Loads [oid] for the activity on top, to be shown with [template]. */
    @JvmStatic
    fun load(oid: String, template: NativeTemplate) {
        // The template is registered before loading. It stays registered even when oid has no
        // position and nothing loads.
        registerPlacement(oid, template)
        getLoader(oid)?.load()
    }

    /** Shows the cached full-screen ad of [oid]; false when none is cached. */
    fun show(activity: Activity, oid: String) = getLoader(oid)?.show(activity) ?: false
    fun showAd(activity: Activity, oid: String) = show(activity, oid)
    fun showInterstitial(activity: Activity, oid: String) = show(activity, oid)
    fun showEnterAd(activity: Activity, oid: String) = show(activity, oid)
    fun showRewardedAd(activity: Activity, oid: String) = show(activity, oid)
    fun shouldShowReward(activity: Activity, oid: String) = show(activity, oid)

    /**
     * Puts the cached native ad of [oid] into [viewGroup], with the layout registered for it;
     * null when nothing is cached.
     */
    fun show(viewGroup: ViewGroup, oid: String): Destroyable? {
        // The outcomes come in this order. No loader gives null. With no NativeCustom, the loader
        // renders with the template, which may be null. Otherwise the next ad is taken with popAd.
        val loader = getLoader(oid) ?: return null
        val custom = nativeCustoms[oid] ?: return loader.renderInto(viewGroup, templates[oid])
        val cached = loader.popAd() ?: return null
        // A cached ad that is not native is drawn by its own render, and the custom renderer is
        // skipped. A native ad goes to showNative, and false from it yields null.
        val ad = cached.ad as? NativeAd ?: return cached.render(viewGroup, null, null)
        return if (custom.showNative(viewGroup, ad)) NativeAdHolder(ad, oid, cached.adId) else null
    }

    /** Drops every listener, which hold the screens that added them. */
    fun clear() {
        // Each loader is destroyed but stays in loaders, so getLoader still returns it afterwards.
        loaders.forEach { it.destroy() }
    }
}
