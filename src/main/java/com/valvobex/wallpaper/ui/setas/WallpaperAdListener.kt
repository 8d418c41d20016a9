/*
 * Handles native ad load results for several screens. type chooses the class that fragment is cast
 * to: 0 SetWpSuccessActivity, 1 DialogWallpaperSetAsAbFragment, 2 DialogWallpaperSetAsFragment, 3
 * WallpaperDownloadAbFragment, 4 WallpaperDownloadFragment, and any other value
 * WallpaperSetAsFragment. On load it shows the ad on that screen. On failure it hides the ad area,
 * or for type 0 removes the ad placeholder from the feed. Passing a fragment that does not match
 * type throws ClassCastException.
 */
package com.valvobex.wallpaper.ui.setas

import app.ad.AdCallback2
import ads.AdManager
import android.view.View
import com.valvobex.wallpaper.data.model.FeedItem
import com.valvobex.wallpaper.data.model.NativeNewItemPlaceholder
import com.valvobex.wallpaper.misc.ad.DownloadNativeAd
import com.valvobex.wallpaper.misc.ad.NativeAdManager
import com.valvobex.wallpaper.misc.ad.NativeAdLoader
import com.valvobex.view.gone

class WallpaperAdListener(
    val fragment: Any,
    val type: Int
) : AdCallback2() {
    override fun onAdLoaded(oid: String) {
        when (type) {
            0 -> {
                val activity = fragment as SetWpSuccessActivity
                activity.runWhenResumed { activity.showNativeAd() }
            }
            1 -> {
                NativeAdManager.destroy()
                with(fragment as DialogWallpaperSetAsAbFragment) {
                    // Views are only touched while the fragment is added and resumed; otherwise
                    // this load event is dropped and no ad is shown.
                    if (isAdded && isResumed) {
                        showAd()
                    }
                }
            }
            2 -> {
                NativeAdManager.destroy()
                with(fragment as DialogWallpaperSetAsFragment) {
                    if (isAdded && isResumed) {
                        showNativeAd()
                    }
                }
            }
            3 -> {
                with(fragment as WallpaperDownloadAbFragment) {
                    if (isAdded && isResumed) {
                        setupAdView()
                        DownloadNativeAd.destroy()
                    }
                }
            }
            4 -> with(fragment as WallpaperDownloadFragment) {
                if (isAdded && isResumed) {
                    loadAdIntoLayout()
                }
            }
            else -> with(fragment as WallpaperSetAsFragment) {
                if (isAdded && isResumed) {
                    // The load is tied to the fragment's view lifecycle rather than the fragment's
                    // own lifecycle.
                    NativeAdManager.loadInto(binding.adFrame, viewLifecycleOwner.lifecycle)
                }
            }
        }
    }

    override fun onAdFailed(oid: String, errorMsg: String) {
        // The base handling runs first, before the screen-specific cleanup.
        super.onAdFailed(oid, errorMsg)
        when (type) {
            0 -> {
                val activity = fragment as SetWpSuccessActivity
                val feedItems = activity.viewModel.feedItems
                @Suppress("UNCHECKED_CAST")
                val list = feedItems.value as List<FeedItem>?
                if (list != null) {
                    // The placeholder is removed at the index of the first placeholder in the list
                    val index = list.indexOfFirst { it is NativeNewItemPlaceholder }
                    // The index is negative when the list has no placeholder, so nothing is
                    // removed then.
                    if (index >= 0) {
                        // A copy is edited and assigned, so observers get a new list instance. For
                        // example, [header, wallpaper, placeholder, wallpaper] gives index 2 and a
                        // three-item list.
                        val newList = ArrayList<FeedItem>()
                        newList.addAll(list)
                        newList.removeAt(index)
                        feedItems.value = newList
                    }
                }
                // This runs whether or not a placeholder was found, so the activity's listener for
                // this ad id stops receiving events after the first failure.
                AdManager.removeListener(NativeAdLoader.adId, activity.setWpSuccessNativeAdListener)
            }
            1 -> {
                NativeAdManager.destroy()
                with(fragment as DialogWallpaperSetAsAbFragment) {
                    if (isAdded && isResumed) {
                        binding.loadingText.gone()
                        binding.adCard.gone()
                    }
                }
            }
            2 -> {
                NativeAdManager.destroy()
                with(fragment as DialogWallpaperSetAsFragment) {
                    if (isAdded && isResumed) {
                        binding.adLayout.visibility = View.GONE
                    }
                }
            }
            3 -> {
                with(fragment as WallpaperDownloadAbFragment) {
                    binding.adCard.gone()
                }
            }
            // There is no failure branch for any other type, so a WallpaperSetAsFragment is left
            // as it is.
            4 -> with(fragment as WallpaperDownloadFragment) {
                binding.adCard.visibility = View.GONE
            }
        }
    }
}
