package com.valvobex.wallpaper.misc.ad;

import com.airbnb.lottie.parser.moshi.JsonReader$Token;
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

import okhttp3.ResponseBody;

public final class SetAsMaxAdType implements q4.NativeAdViewConfig, retrofit2.Converter, y1.ValueParser {

    public static final SetAsMaxAdType LAYOUT_ADAPTER = new SetAsMaxAdType();
    public static final SetAsMaxAdType REQUEST_ADAPTER = new SetAsMaxAdType();
    public static final SetAsMaxAdType RESPONSE_ADAPTER = new SetAsMaxAdType();

    @Override
    public int layoutId() {
        return R.layout.ad_set_as_max;
    }

    @Override
    public int mediaViewId() {
        return R.id.adMedia;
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

    /**
     * Accepts either an array or a bare sequence of numbers. Only the first two values are used.
     */
    @Override
    public Object parse(com.airbnb.lottie.parser.moshi.JsonReader reader, float scale) {
        boolean isArray = reader.peek() == JsonReader$Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        float valueX = (float) reader.nextDouble();
        float valueY = (float) reader.nextDouble();
        // Skips extra values so that endArray finds the reader at the closing bracket.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (isArray) {
            reader.endArray();
        }
        // Inputs are percentages. For example, [50, 200] at scale 2 gives 1.0 and 4.0.
        return new a2.ScaleXY((valueX / 100.0f) * scale, (valueY / 100.0f) * scale);
    }

    /**
     * Discards the response: the body is closed and null is returned.
     */
    @Override
    public Object convert(Object v) {
        ((ResponseBody) v).close();
        return null;
    }
}
