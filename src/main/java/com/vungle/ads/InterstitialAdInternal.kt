/*
 * Internal logic for interstitial ads that accepts only placements whose isInterstitial flag is
 * set.
 */
package com.vungle.ads

import android.content.Context
import com.vungle.ads.Placement

internal class InterstitialAdInternal internal constructor(context: Context) :
    BaseAdInternal(context) {

    override fun isValidAdTypeForPlacement(placement: Placement): Boolean {
        return placement.isInterstitial
    }
}
