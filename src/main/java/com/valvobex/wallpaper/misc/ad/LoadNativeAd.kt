/*
 * Declares native placement load_native with type 1, and gives the single object fixed equality,
 * hash and string forms.
 */
package com.valvobex.wallpaper.misc.ad

object LoadNativeAd : AdPlacementType("load_native", 1, 0) {
    /**
     * Every LoadNativeAd compares equal to every other, which matches the fixed hashCode and
     * toString.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Anything that is not a LoadNativeAd, null included, fails the is check and is unequal.
        if (other !is LoadNativeAd) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A constant value, consistent with equals treating all instances alike.
        return -889738762
    }

    override fun toString(): String {
        return "LoadNativeAd"
    }
}
