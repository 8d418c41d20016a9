/*
 * A KeyProvider whose getKey returns the same fixed type string.
 */
package com.valvobex.wallpaper.ui.feed

class ConstantKeyProvider : KeyProvider() {
    val type = "4d"

    override fun getKey(): String = type
}
