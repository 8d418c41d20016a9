/*
 * Singleton native-ad view config for the bottom banner. It supplies the
 * ad_native_bottom_banner_max layout and returns -1 for the media view id.
 */
package com.valvobex.wallpaper.misc.ad;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

public final class BottomBannerMaxAdType implements adconfig.NativeAdViewConfig {
    public static final BottomBannerMaxAdType INSTANCE = new BottomBannerMaxAdType();

    @Override
    public final int layoutId() {
        return R.layout.ad_native_bottom_banner_max;
    }

    /**
     * Returns -1 rather than a view id, unlike the configs that return R.id.adMedia.
     */
    @Override
    public final int mediaViewId() {
        return -1;
    }

    /**
     * All six bind hooks are empty, so this config adds no view binding of its own.
     */
    @Override
    public final void bindCallToActionView() {
    }

    @Override
    public final void bindBodyView() {
    }

    @Override
    public final void bindTitleView() {
    }

    @Override
    public final void bindAdvertiserView() {
    }

    @Override
    public final void bindOptionsView() {
    }

    @Override
    public final void bindIconView() {
    }
}
