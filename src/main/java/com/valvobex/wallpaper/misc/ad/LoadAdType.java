package com.valvobex.wallpaper.misc.ad;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

import okhttp3.RequestBody;

/**
 * Layout config, Retrofit converter and Lottie value parser in one class. The three instances are
 * interchangeable.
 */
public final class LoadAdType implements q4.NativeAdViewConfig, retrofit2.Converter, y1.ValueParser {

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

    @Override
    public Object parse(com.airbnb.lottie.parser.moshi.JsonReader reader, float scale) {
        // Rounds to a whole number. For example, 1.4 at scale 2 is 2.8, which becomes 3 as a boxed
        // Integer.
        return Math.round(y1.JsonUtils.readFloat(reader) * scale);
    }

    @Override
    public Object convert(Object v) {
        // Passes the request body through unchanged. A null input returns null.
        return (RequestBody) v;
    }
}
