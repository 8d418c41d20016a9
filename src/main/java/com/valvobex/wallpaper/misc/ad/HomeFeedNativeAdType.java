package com.valvobex.wallpaper.misc.ad;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

/**
 * Layout config of the home feed native ad. The converter and value parser that the shrunk build
 * merged into this class are in LibraryInternals.java; all three instances behave the same.
 */
public final class HomeFeedNativeAdType implements adconfig.NativeAdViewConfig {

    public static final HomeFeedNativeAdType LAYOUT_ADAPTER = new HomeFeedNativeAdType();
    public static final HomeFeedNativeAdType REQUEST_ADAPTER = new HomeFeedNativeAdType();
    public static final HomeFeedNativeAdType RESPONSE_ADAPTER = new HomeFeedNativeAdType();

    @Override
    public int layoutId() {
        return R.layout.ad_native_home_feed;
    }

    @Override
    public int mediaViewId() {
        return -1;
    }

    @Override
    public void bindCallToActionView() {
    }

    @Override
    public void bindBodyView() {
    }

    @Override
    public void bindTitleView() {
    }

    @Override
    public void bindAdvertiserView() {
    }

    @Override
    public void bindOptionsView() {
    }

    @Override
    public void bindIconView() {
    }
}
