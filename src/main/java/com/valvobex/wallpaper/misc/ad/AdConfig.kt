package com.valvobex.wallpaper.misc.ad

import ads.AdManager
import androidx.annotation.Keep
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.WallpaperApplication

import com.google.gson.annotations.SerializedName

@Keep
data class AdConfig(
    @SerializedName("ad_positions")
    val adPositions: List<AdPosition>?,
    @SerializedName("ad_shares")
    val adShares: Map<String, String>?
) {
    companion object {
        /**
         * Reads the ad config (remote config first, then the one the app ships) and sets up the
         * ad positions from it.
         */
        suspend fun getRemoteConfig(): AdConfig? {
            val repository = ServiceLocator.provideWallpapersRepository(WallpaperApplication.appContext)
            return repository.getAdConfig()?.also { AdManager.init(it) }
        }
    }
}
