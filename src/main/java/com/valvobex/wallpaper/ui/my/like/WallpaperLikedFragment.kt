/*
 * Shows the user's liked wallpapers in a three-column grid and reacts to the liked view model's
 * loading, empty, list and error streams. onStart asks the view model for the likes, and the list
 * observer feeds the adapter. Taps on items and on the empty screen go to the activity-scoped
 * MyWallpaperViewModel as ObjectHolder values. Native ads reach either the empty layout or the
 * list through NativeAdManager and NativeAdLoadedCallback. onDestroy tears down the "my_native"
 * loader and the adapter's ad resources.
 */
package com.valvobex.wallpaper.ui.my.like

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.icon.fragment.FeedSpanSizeLookup
import com.valvobex.wallpaper.misc.ad.NativeAdManager
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.base.BaseBindingFragment
import com.valvobex.wallpaper.ui.my.MyWallpaperListAdapter
import com.valvobex.wallpaper.ui.my.MyWallpaperViewModel
import com.valvobex.wallpaper.ui.my.OpenDetailsData
import com.valvobex.wallpaper.misc.ad.NativeAdViewDestroyer as AdapterOptions
import com.valvobex.wallpaper.misc.config.RemoteConfig
import app.databinding.WallpaperListBinding
import ads.AdManager
import com.valvobex.view.gone
import com.valvobex.view.show
import androidx.transition.getViewModelFactory

class WallpaperLikedFragment : BaseBindingFragment<WallpaperListBinding>() {
    private val viewModelDelegate by viewModels<WallpaperLikedViewModel> { getViewModelFactory() }
    /**
     * Exposed so NativeAdLoadedCallback can read and update the same fragment-scoped view model.
     */
    val likedViewModel get() = viewModelDelegate
    private val activityViewModelDelegate by activityViewModels<MyWallpaperViewModel>()
    private val adManager = AdapterOptions()
    /**
     * Shares adManager with the adapter, and onDestroy releases it once the fragment is gone.
     */
    internal val adapter = MyWallpaperListAdapter(1, adManager)
    /**
     * Set from the "source" argument in initData, or empty when absent, and sent with the
     * analytics event.
     */
    private var source: String = ""

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WallpaperListBinding {
        return WallpaperListBinding.inflate(inflater, container)
    }

    override fun initObserves() {
        binding.emptyLayout.startClick = {
            activityViewModelDelegate.savedResult.value = ObjectHolder(1)
        }

        // An ad that is already loaded goes straight into the empty layout's container; otherwise
        // a listener holding that container is registered before show() requests an ad.
        binding.emptyLayout.addNativeAdCallBack = { parent ->
            if (NativeAdManager.isLoaded()) {
                NativeAdManager.loadInto(parent, viewLifecycleOwner.lifecycle)
            } else {
                NativeAdManager.addListener(WallpaperLikedNativeAdListener(parent, this))
                NativeAdManager.show(requireActivity())
            }
        }
        lifecycle.addObserver(binding.emptyLayout)
        adapter.onDataChanged = { item ->
            val wallpapers: List<Wallpaper> =
                if (RemoteConfig.getString("single_wallpaper_detail") == "1") {
                    listOf(item)
                } else {
                    val adapter = binding.recyclerList.adapter as MyWallpaperListAdapter
                    adapter.currentList.filterIsInstance<Wallpaper>()
                }
            val data = OpenDetailsData(1, currentWallpaper = item, wallpaperList = wallpapers)
            activityViewModelDelegate.diyResult.value = ObjectHolder(data)
        }

        likedViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            binding.loadingBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        // EventObserver passes each empty event once, hiding the spinner and grid in favour of the
        // empty layout.
        likedViewModel.emptyLiveData.observe(viewLifecycleOwner, EventObserver {
            binding.loadingBar.gone()
            binding.recyclerList.gone()
            binding.emptyLayout.show()
        })
        likedViewModel.likedWallpapersLiveData.observe(viewLifecycleOwner) { (list, isLoadFinished) ->
            adapter.submitList(list)
            // Only the emission marked finished logs the show event. cnt is the whole list size,
            // so 5 wallpapers plus one NativeItem logs "6".
            if (isLoadFinished) {
                AnalyticsLogger.logEvent(bundleOf("cnt" to list.size.toString(), "source" to source),
                    "liked", "show")
            }
        }

        // On a load error, a listener without a container is registered before an ad is requested.
        likedViewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver {
            NativeAdManager.addListener(WallpaperLikedNativeAdListener(null, this))
            NativeAdManager.show(requireActivity())
        })
    }

    override fun initData() {
        source = arguments?.getString("source").orEmpty()
        binding.recyclerList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerList.adapter = adapter
        binding.recyclerList.setHasFixedSize(true)
        // The safe cast means a layout manager other than GridLayoutManager would simply skip the
        // span lookup.
        val layoutManager = binding.recyclerList.layoutManager as? GridLayoutManager
        layoutManager?.spanSizeLookup = FeedSpanSizeLookup(this, 2)
    }

    override fun onDestroy() {
        // Destroys the loader whose cached ad NativeAdLoadedCallback reads, then releases the
        // adapter's ad helper before the superclass teardown.
        AdManager.loaders.firstOrNull {
            it.id == "my_native"
        }?.destroy()
        adManager.release()
        super.onDestroy()
    }

    /**
     * Runs the callback immediately: a null container inserts the cached ad into the list, and a
     * non-null one gets the ad loaded into it.
     */
    fun showNativeAd(container: ViewGroup?) = NativeAdLoadedCallback(container, this)()

    override fun onStart() {
        super.onStart()
        // Requests the liked list on every start, not only on first creation.
        likedViewModel.getLikedWallpaper()
    }
}
