package com.valvobex.ad.loader

/**
 * Matches cached ads that are no longer valid.
 */
internal object AdPositionHasCache1 : (CachedAd) -> Boolean {
    /**
     * True for an ad that is no longer valid and should be discarded.
     */
    override fun invoke(it: CachedAd) = !it.isValid()
}
