/*
 * Gives code that names this platform type a class to load; its crop-hints getter always returns
 * null, so callers get no hints.
 */
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this API 36 class, which SDK 35 lacks, so
 * WallpaperManager (and every WallpaperService engine, which asks for it) cannot load under the
 * tests without it. Only its name and the one method the shadow calls are needed; nothing here
 * makes one.
 */
public final class WallpaperDescription {
    public SparseArray<Rect> getCropHints() {
        return null;
    }
}
