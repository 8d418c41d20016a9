package com.valvobex.wallpaper.misc.ad

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AdConfig(
    @SerializedName("ad_positions")
    val adPositions: List<AdPosition>?,
    @SerializedName("ad_shares")
    val adShares: Map<String, String>?
) {
    /** getRemoteConfig() (AdConfigLoader.kt) reads the config and sets up the ad positions. */
    companion object
}
