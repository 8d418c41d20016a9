package com.valvobex.wallpaper.misc.ad;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

/**
 * Layout config of the plain native ad. The converter and value parser that the shrunk build merged
 * into this class are in LibraryInternals.java; the three instances are interchangeable.
 */
public final class LoadAdType implements adconfig.NativeAdViewConfig {

    public static final LoadAdType LAYOUT_ADAPTER = new LoadAdType();
    public static final LoadAdType REQUEST_ADAPTER = new LoadAdType();
    public static final LoadAdType RESPONSE_ADAPTER = new LoadAdType();

    @Override
    public int layoutId() {
        return R.layout.ad_load;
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
