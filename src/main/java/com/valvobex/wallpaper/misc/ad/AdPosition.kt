package com.valvobex.wallpaper.misc.ad

import ads.AdConfig2
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One position of the ad config: its ad units in groups (tried in turn), how many ads it keeps
 * cached and whether it loads again after an ad was shown.
 */
@Keep
data class AdPosition(
    @SerializedName("oid")
    val oid: String,
    @SerializedName("ad_ids")
    val adIds: List<List<AdConfig2>>?,
    @SerializedName("fill_count")
    val fillCount: Int,
    @SerializedName("refill")
    val refill: Boolean
)
