package com.valvobex.wallpaper.misc.ad;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

import okhttp3.ResponseBody;

/**
 * A single class acts as layout config, Retrofit converter and Lottie value parser. All three
 * instances behave the same.
 */
public final class HomeFeedNativeAdType implements q4.NativeAdViewConfig, retrofit2.Converter, y1.ValueParser {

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

    @Override
    public Object parse(com.airbnb.lottie.parser.moshi.JsonReader reader, float scale) {
        // Scales the float that is read. For example, 2.5 at scale 3 gives 7.5, returned as a
        // boxed Float.
        return y1.JsonUtils.readFloat(reader) * scale;
    }

    // Buffers the whole body so it stays readable after the response is closed.
    @Override
    public Object convert(Object v) {
        ResponseBody body = (ResponseBody) v;
        try {
            okio.Buffer buffer = new okio.Buffer();
            body.source().readAll(buffer);
            // The copy keeps the original content type and length but reads from the in-memory
            // buffer.
            return ResponseBody.create(body.contentType(), body.contentLength(), buffer);
        } finally {
            // Closing in finally releases the original body even when reading it throws.
            body.close();
        }
    }
}
