/*
 * Puts a native ad on screen in one of two ways, and is built and invoked at once by the
 * fragment's showNativeAd. With a container, the ad comes from AdManager2. Without one, the DIY
 * list is edited in place and written back to the view model.
 */
package com.valvobex.wallpaper.ui.my.diy

import ads.AdManager
import android.view.ViewGroup
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.google.android.gms.ads.nativead.NativeAd
import com.valvobex.wallpaper.data.model.MaxNativeItem
import com.valvobex.wallpaper.data.model.NativeItem
import com.valvobex.wallpaper.misc.ad.AdManager2
import ads.MaxAdHolder

/**
 * Shows the loaded native ad in [parent], or, without a parent, adds the cached
 * native ad to the DIY list when the list holds none yet.
 */
internal class LoadMyWallpaperNativeAdAction(
    private val parent: ViewGroup?,
    private val fragment: MyDiyListFragment
) : () -> Unit {

    override fun invoke() {
        if (parent != null) {
            AdManager2.loadInto(parent, fragment.viewLifecycleOwner.lifecycle)
            return
        }

        // A null list value ends the call with nothing done, and the pair's second element is
        // ignored here.
        val (list, _) = fragment.diyViewModel.diyList.value ?: return
        val admobCount = list.filterIsInstance<NativeItem>().size
        val maxCount = list.filterIsInstance<MaxNativeItem>().size
        // Counts both native item kinds, so a list that already holds any ad is left untouched and
        // repeat calls add no duplicates.
        if (admobCount + maxCount < 1) {
            // The first loader whose oid is "my_native" is used, and its cached ad is dropped when
            // isValid is false.
            val ad = AdManager.loaders.find { it.oid == "my_native" }?.cachedAd()?.takeIf {
                it.isValid()
            }?.ad
            if (ad is NativeAd) {
                list.add(AppHelpers.nativeAdPosition(list), NativeItem(ad))
            } else if (ad is MaxAdHolder) {
                list.add(AppHelpers.nativeAdPosition(list), MaxNativeItem(ad))
            }
            // The list was changed in place, so it is written back here, paired with false.
            fragment.diyViewModel.diyList.value = list to false
        }
    }

}
