/*
 * Builds reporting Bundles of string values for coin totals and wallpaper events, adding to a
 * Bundle the caller passes in or otherwise to a new one.
 */
package com.valvobex.wallpaper.misc.report

import android.os.Bundle
import com.valvobex.wallpaper.data.model.Wallpaper

fun coinExtra(
    total: Int,
    coinConfigVersion: Int = 1,
    extra: Bundle? = null,
) = (extra ?: Bundle()).apply {
    putString("total", total.toString())
    putString("version", coinConfigVersion.toString())
}

fun Wallpaper.extra(source: String, extra: Bundle? = null) =
    (extra ?: Bundle()).apply {
        putString("name", title)
        putString("key", key)
        // Numeric and boolean fields are turned into text, so every entry is a String.
        putString("type", type.toString())
        putString("lock_type", lock.type.toString())
        putString("source", source)
        putString("unlock", unlocked.toString())
    }
