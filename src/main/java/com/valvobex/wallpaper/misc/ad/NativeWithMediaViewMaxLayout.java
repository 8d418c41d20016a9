/*
 * Describes a native ad layout that includes a media view and reports that view's id alongside the
 * layout resource; all bind hooks are empty.
 */
package com.valvobex.wallpaper.misc.ad;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

import adconfig.NativeAdViewConfig;

public final class NativeWithMediaViewMaxLayout implements NativeAdViewConfig {
    public static final NativeWithMediaViewMaxLayout INSTANCE = new NativeWithMediaViewMaxLayout();

    @Override
    public final void bindTitleView() {

    }

    @Override
    public final void bindBodyView() {

    }

    @Override
    public final void bindIconView() {

    }

    @Override
    public final void bindCallToActionView() {

    }

    @Override
    public final void bindAdvertiserView() {

    }

    @Override
    public final int layoutId() {
        return R.layout.ad_native_with_media_view_max;
    }

    @Override
    public final int mediaViewId() {
        // Unlike the other layouts, which return -1, this id points at the media container inside
        // ad_native_with_media_view_max.
        return R.id.adMedia;
    }

    @Override
    public final void bindOptionsView() {

    }
}
