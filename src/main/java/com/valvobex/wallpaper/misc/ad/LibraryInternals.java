// Decompiled pieces of Lottie (value parsers) and Retrofit (body converters) that the shrunk
// build merged into the native ad view configs of this package. They use Lottie's package-private
// parser internals, and nothing of the app calls them, so this file stays out of the build (see
// the README). Each class holds what was taken out of the view config of the same name.
package com.valvobex.wallpaper.misc.ad;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

import kotlin.Unit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import parser.JsonPoints;

/**
 * Neither method of these classes keeps any state, so one instance can serve any number of calls.
 */
final class LoadAdTypeInternals {
    /**
     * Math.round on a float returns an int and rounds halves upward: 1.25 at scale 2 is 2.5,
     * giving 3, while -2.5 gives -2.
     */
    public Object parse(com.airbnb.lottie.parser.moshi.JsonReader reader, float scale) {
        // Rounds to a whole number. For example, 1.4 at scale 2 is 2.8, which becomes 3 as a boxed
        // Integer.
        return Math.round(y1.JsonUtils.readFloat(reader) * scale);
    }

    /**
     * The cast throws ClassCastException for any non-null value that is not a RequestBody.
     */
    public Object convert(Object v) {
        // Passes the request body through unchanged. A null input returns null.
        return (RequestBody) v;
    }
}

final class HomeFeedNativeAdTypeInternals {
    public Object parse(com.airbnb.lottie.parser.moshi.JsonReader reader, float scale) {
        // Scales the float that is read. For example, 2.5 at scale 3 gives 7.5, returned as a
        // boxed Float.
        return y1.JsonUtils.readFloat(reader) * scale;
    }

    // Buffers the whole body so it stays readable after the response is closed.
    public Object convert(Object v) {
        // The cast comes before the try, so a value of the wrong type throws without anything
        // being closed.
        ResponseBody body = (ResponseBody) v;
        try {
            okio.Buffer buffer = new okio.Buffer();
            // readAll drains the whole source into memory, so the copy costs as much heap as the
            // body is long.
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

final class NewDownloadAdTypeInternals {
    public Object parse(com.airbnb.lottie.parser.moshi.JsonReader reader, float scale) {
        // Scaling is left entirely to readScaled; nothing is adjusted here.
        return y1.JsonUtils.readScaled(reader, scale);
    }

    public Object convert(Object v) {
        // Returns the body itself, unread and still open, so the caller must close it.
        return (ResponseBody) v;
    }
}

final class SetAsMaxAdTypeInternals {
    /**
     * Accepts either an array or a bare sequence of numbers. Only the first two values are used.
     */
    public Object parse(com.airbnb.lottie.parser.moshi.JsonReader reader, float scale) {
        // The opening bracket is consumed only when present, and the same flag later decides
        // whether endArray runs, so the two calls always pair up.
        boolean isArray = reader.peek() == JsonReader$Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        // With fewer than two numbers left, nextDouble throws, because the reader then sits at the
        // array's end or at a non-number token.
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
    public Object convert(Object v) {
        ((ResponseBody) v).close();
        return null;
    }
}

final class AdPreviewLayoutInternals {
    /**
     * Accepts an array, an object or bare numbers, and multiplies each coordinate by scale.
     */
    public Object parse(JsonReader reader, float scale) throws IOException {
        // The token is only peeked, not consumed, so readPoint still finds the opening bracket or
        // brace.
        JsonReader.Token token = reader.peek();
        PointF point;
        if (token == JsonReader.Token.BEGIN_ARRAY) {
            // Arrays and objects take the same call; telling the two shapes apart is left to
            // readPoint.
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
            // Skipping the remaining values keeps the next read from starting inside this point's
            // numbers.
            while (reader.hasNext()) {
                reader.skipValue();
            }
        }
        return point;
    }

    /**
     * Closes the body unread so its resources are released, and gives callers Unit.
     */
    public Object convert(Object body) {
        ((ResponseBody) body).close();
        // Unit.INSTANCE instead of null gives Kotlin callers a non-null Unit result.
        return Unit.INSTANCE;
    }
}
