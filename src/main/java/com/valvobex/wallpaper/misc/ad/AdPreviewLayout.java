package com.valvobex.wallpaper.misc.ad;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

import java.io.IOException;

import kotlin.Unit;

import nativead.NativeAdViewConfig;

import okhttp3.ResponseBody;

import parser.JsonPoints;
import parser.JsonValueParser;

import retrofit2.Converter;

// One shared class serving as the preview ad layout, a converter that discards the response body and a point parser.
public final class AdPreviewLayout implements NativeAdViewConfig, Converter, JsonValueParser {
    /**
     * Three separate instances, one per role, though each can do all three.
     */
    public static final AdPreviewLayout INSTANCE = new AdPreviewLayout();
    public static final AdPreviewLayout CONVERTER_INSTANCE = new AdPreviewLayout();
    public static final AdPreviewLayout PARSER_INSTANCE = new AdPreviewLayout();

    /**
     * Accepts an array, an object or bare numbers, and multiplies each coordinate by scale.
     */
    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        JsonReader.Token token = reader.peek();
        PointF point;
        if (token == JsonReader.Token.BEGIN_ARRAY) {
            point = JsonPoints.readPoint(reader, scale);
        } else if (token == JsonReader.Token.BEGIN_OBJECT) {
            point = JsonPoints.readPoint(reader, scale);
        } else {
            if (token != JsonReader.Token.NUMBER) {
                // Any other token, such as a string or null, is rejected.
                throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
            }
            // The first two numbers are x and y. For example, 3 and 4 at scale 2 give (6, 8).
            // Further values are skipped.
            point = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
            while (reader.hasNext()) {
                reader.skipValue();
            }
        }
        return point;
    }

    /**
     * Closes the body unread so its resources are released, and gives callers Unit.
     */
    @Override
    public Object convert(Object body) {
        ((ResponseBody) body).close();
        return Unit.INSTANCE;
    }

    /**
     * All ad callbacks are empty; this config only supplies layout ids.
     */
    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdFailed() {

    }

    @Override
    public void onAdRewarded() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.ad_preview;
    }

    @Override
    public int getMediaViewId() {
        // -1 stands for no media view in this layout.
        return -1;
    }

    @Override
    public void onAdClosed() {

    }
}
