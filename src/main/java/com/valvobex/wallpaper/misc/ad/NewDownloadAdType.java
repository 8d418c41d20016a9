package com.valvobex.wallpaper.misc.ad;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

import okhttp3.ResponseBody;

/**
 * Layout config, Retrofit converter and Lottie value parser in one class. The three instances are
 * interchangeable.
 */
public final class NewDownloadAdType implements q4.NativeAdViewConfig, retrofit2.Converter, y1.ValueParser {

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

    @Override
    public Object parse(com.airbnb.lottie.parser.moshi.JsonReader reader, float scale) {
        // Scaling is left entirely to readScaled; nothing is adjusted here.
        return y1.JsonUtils.readScaled(reader, scale);
    }

    @Override
    public Object convert(Object v) {
        // Returns the body itself, unread and still open, so the caller must close it.
        return (ResponseBody) v;
    }
}
