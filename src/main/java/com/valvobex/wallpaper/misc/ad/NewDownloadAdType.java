package com.valvobex.wallpaper.misc.ad;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

/**
 * Layout config of the download native ad. The converter and value parser that the shrunk build
 * merged into this class are in LibraryInternals.java; the three instances are interchangeable.
 */
public final class NewDownloadAdType implements adconfig.NativeAdViewConfig {

    public static final NewDownloadAdType LAYOUT_ADAPTER = new NewDownloadAdType();
    public static final NewDownloadAdType REQUEST_ADAPTER = new NewDownloadAdType();
    public static final NewDownloadAdType RESPONSE_ADAPTER = new NewDownloadAdType();

    @Override
    public int layoutId() {
        return R.layout.ad_new_download;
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
