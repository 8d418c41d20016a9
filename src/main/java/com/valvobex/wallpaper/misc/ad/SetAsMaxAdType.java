/*
 * Native-ad view config for the set-as screen. It gives the ad_set_as_max layout and names
 * R.id.adMedia as its media view.
 */
package com.valvobex.wallpaper.misc.ad;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

public final class SetAsMaxAdType implements adconfig.NativeAdViewConfig {

    /**
     * The three instances hold no state and return the same values, so any of them can be used in
     * place of another.
     */
    public static final SetAsMaxAdType LAYOUT_ADAPTER = new SetAsMaxAdType();
    public static final SetAsMaxAdType REQUEST_ADAPTER = new SetAsMaxAdType();
    public static final SetAsMaxAdType RESPONSE_ADAPTER = new SetAsMaxAdType();

    @Override
    public int layoutId() {
        return R.layout.ad_set_as_max;
    }

    /**
     * Unlike configs that return -1, this one names a media view.
     */
    @Override
    public int mediaViewId() {
        return R.id.adMedia;
    }

    /**
     * All six bind hooks are empty, so this config adds no view binding of its own.
     */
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
