/*
 * Shows the "my_native" native ad for the saved-wallpaper screen. It runs as a no-argument
 * function. With a container, it loads an ad into that container. Without one, it takes the cached
 * ad and inserts it into the fragment's wallpaper list, then publishes the list again.
 */
package com.valvobex.wallpaper.ui.my.saved

import android.view.ViewGroup
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.google.android.gms.ads.nativead.NativeAd
import com.valvobex.wallpaper.data.model.MaxNativeItem
import com.valvobex.wallpaper.data.model.NativeItem
import com.valvobex.wallpaper.misc.ad.AdManager2
import ads.AdManager
import ads.MaxAdHolder

internal class LoadMyWallpaperNativeAdCallback(private val parent: ViewGroup?, private val fragment: WallpaperSavedFragment): () -> Unit {

    override fun invoke() {
        // A non-null parent means the ad is wanted inside that view rather than in the list.
        parent?.let {
            AdManager2.loadNative(adContainer = it, lifecycle = fragment.viewLifecycleOwner.lifecycle)
        } ?: run {
            val wallpapers = fragment.viewModel._wallpapers
            wallpapers.value?.let { value ->
                val first = value.first
                val nativeItemSize = first.mapNotNull { item -> item as? NativeItem }.size
                // Insert the loaded native ad only when the list holds no ad item yet
                if (nativeItemSize + first.mapNotNull { item -> item as? MaxNativeItem }.size < 1) {
                    val nativeAdHolder = AdManager.loaders.firstOrNull { it.getTag() == "my_native" }
                    // A cached ad that fails isValid becomes null here, so nothing is inserted.
                    var loadedAd: Any? = nativeAdHolder?.cachedAd()?.takeIf { it.isValid() }?.ad
                    if (loadedAd is NativeAd) {
                        first.add(AppHelpers.nativeAdPosition(first), NativeItem(loadedAd))
                    } else if (loadedAd is MaxAdHolder) {
                        first.add(AppHelpers.nativeAdPosition(first), MaxNativeItem(loadedAd))
                    }
                    // The false flag tells the fragment's wallpapersLive observer to skip the
                    // "history show" report for this re-publish.
                    wallpapers.value = Pair(first, false)
                }
            }
        }
    }
}
