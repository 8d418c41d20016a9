/*
 * Keeps app icon bitmaps in a process-wide LRU cache keyed by package name, and turns drawables
 * into fixed-size bitmaps to store there. A caller can convert a Drawable with drawableToBitmap,
 * store it with putIcon and read it back with getIcon. The Icon and Bitmap method pairs are
 * aliases of each other.
 */
package com.valvobex.wallpaper.icon.manager

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.LruCache
import com.valvobex.util.ScreenUtil

class AppIconCache {
    private val bitmapCache = LruCache<String, Bitmap>(5 * 1024 * 1024) // 5MB

    fun getBitmap(packageName: String?): Bitmap? {
        // LruCache.get throws on a null key, so null and empty names return null without a lookup.
        if (TextUtils.isEmpty(packageName)) return null
        return bitmapCache.get(packageName)
    }

    fun getIcon(packageName: String?): Bitmap? = getBitmap(packageName)

    fun putBitmap(packageName: String, bitmap: Bitmap) {
        bitmapCache.put(packageName, bitmap)
    }

    fun putIcon(packageName: String, bitmap: Bitmap) = putBitmap(packageName, bitmap)

    fun drawableToBitmap(drawable: Drawable?): Bitmap? = Companion.drawableToBitmap(drawable)

    companion object {
        // Created once, on first access, under a lock.
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppIconCache()
        }

        fun drawableToBitmap(drawable: Drawable?): Bitmap? {
            if (drawable == null) return null

            return try {
                // Always 48 dp square, whatever the drawable's intrinsic size.
                val width = ScreenUtil.dpToPx(48).toInt()
                val height = ScreenUtil.dpToPx(48).toInt()
                // This changes the caller's drawable, whose bounds stay at this size afterwards.
                drawable.setBounds(0, 0, width, height)
                // Opaque drawables get RGB_565 (2 bytes per pixel); anything else gets ARGB_8888
                // (4 bytes) to keep alpha. For example, 144×144 px takes 41,472 bytes versus
                // 82,944.
                val bitmap = Bitmap.createBitmap(
                    width, height,
                    if (drawable.opacity != PixelFormat.OPAQUE)
                        Bitmap.Config.ARGB_8888
                    else
                        Bitmap.Config.RGB_565
                )

                val canvas = Canvas(bitmap)
                drawable.draw(canvas)
                bitmap
            } catch (e: Exception) {
                null
            }
        }
    }
}
