/*
 * Places a ready native ad on the liked-wallpapers screen. With no container, it splices the
 * cached "my_native" ad into the view model's list and republishes that list. With a container, it
 * hands the ad to NativeAdManager, bound to the fragment's view lifecycle.
 */
package com.valvobex.wallpaper.ui.my.like

import android.view.ViewGroup
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.google.android.gms.ads.nativead.NativeAd
import com.valvobex.wallpaper.data.model.MaxNativeItem
import com.valvobex.wallpaper.data.model.NativeItem
import com.valvobex.wallpaper.misc.ad.NativeAdManager
import ads.AdManager
import ads.MaxAdHolder

/**
 * Without a container, adds the cached native ad to the liked list if it holds none yet;
 * otherwise shows the ad inside the given container.
 */
internal class NativeAdLoadedCallback(
    private val parent: ViewGroup?,
    private val fragment: WallpaperLikedFragment
) : () -> Unit {
    override fun invoke() {
        if (parent == null) {
            val likedWallpapers = fragment.likedViewModel.likedWallpapers
            likedWallpapers.value?.let { (list, _) ->
                val nativeListSize = list.filterIsInstance<NativeItem>().size
                val maxNativeListSize = list.filterIsInstance<MaxNativeItem>().size
                // At most one ad item is inserted; a list already holding a NativeItem or
                // MaxNativeItem is left alone.
                if (nativeListSize + maxNativeListSize < 1) {
                    val nativeAd = AdManager.loaders.firstOrNull {
                        it.id == "my_native"
                    }?.cachedAd?.takeIf {
                        it.isValid()
                    }?.ad
                    if (nativeAd is NativeAd) {
                        list.add(AppHelpers.nativeAdPosition(list), NativeItem(nativeAd))
                    } else if (nativeAd is MaxAdHolder) {
                        list.add(AppHelpers.nativeAdPosition(list), MaxNativeItem(nativeAd))
                    }
                    // Reassigning the value, even when nothing was added, notifies observers of
                    // the in-place change, with the flag set to false.
                    likedWallpapers.value = Pair(list, false)
                }
            }
        } else {
            NativeAdManager.loadInto(parent, fragment.viewLifecycleOwner.lifecycle)
        }
    }
}
