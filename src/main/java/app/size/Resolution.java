/*
 * Holds a mutable pixel width and height that are compared and hashed by value, and can build one
 * from the screen's display metrics.
 */
package app.size;

import android.content.Context;
import android.util.DisplayMetrics;

public final class Resolution {
    public int width;
    public int height;

    public Resolution(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Changes both sides in place, which also changes the hash. An instance stored as a hash key
     * must not be changed while it is stored.
     */
    public final void set(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    /** The longer side. */
    public final int getMax() {
        return Math.max(this.width, this.height);
    }

    /**
     * The size previews are rendered and decoded at: the screen's size in pixels.
     */
    public static Resolution previewResolution(final Context context) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Takes the pixel counts straight from the display metrics, with no scaling.
        return new Resolution(metrics.widthPixels, metrics.heightPixels);
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof Resolution && this.width == ((Resolution) o).width && this.height == ((Resolution) o).height);
    }

    @Override
    public final int hashCode() {
        // For 1080 by 1920 the hash is 1080 * 31 + 1920 = 35400.
        return this.width * 31 + this.height;
    }

    @Override
    public final String toString() {
        return "Resolution(width=" + this.width + ", height=" + this.height + ")";
    }
}
