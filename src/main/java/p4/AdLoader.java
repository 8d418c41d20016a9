/*
 * Base class for one ad slot. Subclasses implement loading, full-screen showing, rendering into a
 * container and the listener list, while this class holds the oid and sends every alias to one
 * member that can be overridden. The default cache methods report no ad, so hasCache and isReady
 * stay false until a subclass overrides getCache. The no-argument load gets the current activity
 * through AdManager and returns false when there is none.
 */
package p4;

import android.app.Activity;
import android.view.ViewGroup;

import adapi.AdConfig2;
import ads.AdHandle;
import ads.AdManager;
import app.ad.AdCallback2;

import com.valvobex.ad.loader.CachedAd;

/**
 * One ad position of the ad layer, under its oid: it loads ads into a cache, shows a full-screen
 * ad or puts a native one into a container, and tells its listeners what happens. The screens name
 * some members under several names; those forward to one member each.
 */
public abstract class AdLoader {
    private final String oid;

    protected AdLoader(String oid) {
        this.oid = oid;
    }

    public String getOid() {
        return oid;
    }

    /**
     * The aliases are final and go through getOid, so a subclass that overrides getOid changes all
     * of them at once.
     */
    public final String oid() {
        return getOid();
    }

    public final String getId() {
        return getOid();
    }

    public final String getAdId() {
        return getOid();
    }

    public final String getTag() {
        return getOid();
    }

    public final String placementId() {
        return getOid();
    }

    public final String key() {
        return getOid();
    }

    public final String getSlotId() {
        return getOid();
    }

    /** The ad that would be shown next, left in the cache; null when no valid ad is cached. */
    public CachedAd getCache() {
        return null;
    }

    public final CachedAd cachedAd() {
        return getCache();
    }

    public final CachedAd getCachedAd() {
        return getCache();
    }

    public boolean hasCache() {
        // isReady calls hasCache, not getCache, so a subclass that overrides hasCache also changes
        // what isReady returns.
        return getCache() != null;
    }

    public boolean isReady() {
        return hasCache();
    }

    /** Takes the ad that would be shown next out of the cache. */
    public CachedAd popAd() {
        return null;
    }

    public abstract boolean load(Activity activity);

    /** Loads for the activity on top, if there is one. */
    public final boolean load() {
        Activity activity = AdManager.INSTANCE.currentActivity();
        // With no activity on top, the abstract load is never called and the result is false.
        return activity != null && load(activity);
    }

    public abstract boolean show(Activity activity);

    public final boolean showAd(Activity activity) {
        return show(activity);
    }

    public abstract AdHandle renderInto(ViewGroup parent, AdConfig2 config);

    public final AdHandle showInView(ViewGroup parent, AdConfig2 config) {
        return renderInto(parent, config);
    }

    public abstract void addAdLoadListener(AdCallback2 listener);

    public abstract void removeAdLoadListener(AdCallback2 listener);

    public abstract void removeAdLoadListeners();

    /** Drops the listeners, which hold the screens that added them; cached ads stay. */
    public void destroy() {
        // release and removeAdListener both end up here, so they also leave cached ads in place.
        removeAdLoadListeners();
    }

    public final void release() {
        destroy();
    }

    public final void removeAdListener() {
        destroy();
    }
}
