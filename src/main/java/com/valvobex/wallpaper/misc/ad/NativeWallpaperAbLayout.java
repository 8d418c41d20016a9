/*
 * Supplies the layout resource for the wallpaper native ad variant through NativeAdViewConfig;
 * every bind hook is left empty, so the ad views come only from the layout itself.
 */
package com.valvobex.wallpaper.misc.ad;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

import adconfig.NativeAdViewConfig;

public final class NativeWallpaperAbLayout implements NativeAdViewConfig {
    public static final NativeWallpaperAbLayout INSTANCE = new NativeWallpaperAbLayout();
    @Override
    public final void bindTitleView() {

    }

    @Override
    public final void bindBodyView() {

    }

    @Override
    public final void bindAdvertiserView() {

    }

    @Override
    public final void bindIconView() {

    }

    @Override
    public final void bindCallToActionView() {

    }

    @Override
    public final int layoutId() {
        // Each layout's binder reads this resource to inflate the ad view.
        return R.layout.ad_native_wallpaper_ab;
    }

    @Override
    public final int mediaViewId() {
        // -1 marks this layout as having no media view.
        return -1;
    }

    @Override
    public final void bindOptionsView() {

    }
}
