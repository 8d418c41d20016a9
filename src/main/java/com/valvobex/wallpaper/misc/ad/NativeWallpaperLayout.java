package com.valvobex.wallpaper.misc.ad;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

import nativead.NativeAdViewConfig;

/**
 * Config for ad_native_wallpaper. Ad callbacks are ignored and there is no media view.
 */
public final class NativeWallpaperLayout implements NativeAdViewConfig {
    public static final NativeWallpaperLayout INSTANCE = new NativeWallpaperLayout();
    @Override
    public final void onAdLoaded() {

    }

    @Override
    public final void onAdClicked() {

    }

    @Override
    public final void onAdRewarded() {

    }

    @Override
    public final void onAdShown() {

    }

    @Override
    public final void onAdFailed() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.ad_native_wallpaper;
    }

    @Override
    public final int getMediaViewId() {
        // -1 rather than a view id, since this layout names no media view.
        return -1;
    }

    @Override
    public final void onAdClosed() {

    }
}
