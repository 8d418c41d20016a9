/*
 * Singleton native ad for the wallpaper feed, constructed with the placement name
 * wallpaper_feed_native. requestAd passes the inherited placement and NativeAdRenderer.INSTANCE to
 * p4.AdManager.load.
 */
package com.valvobex.wallpaper.misc.ad;

public final class WallpaperFeedNativeAd extends BaseNativeAd {
    public static final WallpaperFeedNativeAd INSTANCE = new WallpaperFeedNativeAd();

    @Override
    public final void requestAd() {
        p4.AdManager adManager = p4.AdManager.INSTANCE;
        p4.AdManager.load(this.placement, NativeAdRenderer.INSTANCE);
    }

    public WallpaperFeedNativeAd() {
        super("wallpaper_feed_native");
    }
}
