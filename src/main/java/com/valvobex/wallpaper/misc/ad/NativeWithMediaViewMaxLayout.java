package com.valvobex.wallpaper.misc.ad;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

import nativead.NativeAdViewConfig;

/**
 * Config for ad_native_with_media_view_max. Ad callbacks are ignored.
 */
public final class NativeWithMediaViewMaxLayout implements NativeAdViewConfig {
    public static final NativeWithMediaViewMaxLayout INSTANCE = new NativeWithMediaViewMaxLayout();

    @Override
    public final void onAdLoaded() {

    }

    @Override
    public final void onAdClicked() {

    }

    @Override
    public final void onAdShown() {

    }

    @Override
    public final void onAdFailed() {

    }

    @Override
    public final void onAdRewarded() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.ad_native_with_media_view_max;
    }

    @Override
    public final int getMediaViewId() {
        // Unlike the other layout configs, this names a media view, so adMedia must exist in the
        // layout.
        return R.id.adMedia;
    }

    @Override
    public final void onAdClosed() {

    }
}
