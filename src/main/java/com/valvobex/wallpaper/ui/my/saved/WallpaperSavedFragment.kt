/*
 * Shows saved wallpapers in a three-column grid and switches to an empty page when the view model
 * sends an empty event. initObserves wires the empty-page callbacks, the tap-to-details handler
 * and the LiveData observers. initData sets up the grid. onStart asks the view model for the list
 * each time the fragment starts. Native ads load at once if AdManager2 is ready. Otherwise
 * AdManager2 is first initialised with a MyWallpaperAdListener for this fragment. onDestroy
 * releases the cached "my_native" ad.
 */
package com.valvobex.wallpaper.ui.my.saved

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.icon.fragment.FeedSpanSizeLookup
import com.valvobex.wallpaper.misc.ad.AdManager2
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.base.BaseBindingFragment
import com.valvobex.wallpaper.ui.my.MyWallpaperListAdapter
import com.valvobex.wallpaper.ui.my.MyWallpaperViewModel
import com.valvobex.wallpaper.ui.my.OpenDetailsData
import app.databinding.WallpaperListBinding
import com.valvobex.wallpaper.misc.ad.NativeAdViewDestroyer as AdapterOptions
import ads.AdManager
import com.valvobex.wallpaper.misc.config.RemoteConfig
import com.valvobex.view.gone
import com.valvobex.view.show
import androidx.transition.getViewModelFactory

class WallpaperSavedFragment : BaseBindingFragment<WallpaperListBinding>() {

    companion object {
        /**
         * The same index is passed to the adapter, to the "start" pager selection and to the
         * details request as useType.
         */
        const val DEFAULT_INDEX = 0
    }

    val viewModel by viewModels<WallpaperSavedViewModel> { getViewModelFactory() }
    private val activityViewModel by activityViewModels<MyWallpaperViewModel>()
    /**
     * Shared with the adapter, and its fireAdLoadCallback is called from onDestroy.
     */
    private val nativeAdHelper = AdapterOptions()
    internal val adapter = MyWallpaperListAdapter(DEFAULT_INDEX, nativeAdHelper)
    /**
     * Filled from the "source" argument in initData, or empty if that argument is missing. It is
     * sent with the analytics report.
     */
    private var source = ""

    override fun initObserves() {
        // initObserves assumes the binding already exists, since the !! throws if it does not.
        binding!!.emptyLayout.let { emptyLayout ->
            emptyLayout.startClick = {
                activityViewModel.selectPager(index = DEFAULT_INDEX)
            }
            emptyLayout.addNativeAdCallBack = { parent ->
                if (AdManager2.isInit()) {
                    AdManager2.loadNative(parent, viewLifecycleOwner.lifecycle)
                } else {
                    // AdManager2.init runs before initializeSdk, so the listener holding this
                    // container is registered before the SDK starts.
                    val adListener = MyWallpaperAdListener(adContainer = parent, fragment = this@WallpaperSavedFragment)
                    AdManager2.init(adListener)
                    AdManager2.initializeSdk(requireActivity())
                }
            }
            // The empty layout follows the fragment's lifecycle, not the view lifecycle that the
            // LiveData observers use.
            lifecycle.addObserver(emptyLayout)
        }
        adapter.onDataChanged = {
            val list = if (RemoteConfig.getConfig("single_wallpaper_detail") == "1") {
                listOf(it)
            } else {
                val data = binding!!.recyclerList.adapter as MyWallpaperListAdapter
                data.currentList.filterIsInstance<Wallpaper>()
            }
            activityViewModel.openDetails(OpenDetailsData(useType = DEFAULT_INDEX, currentWallpaper = it, wallpaperList = list))
        }
        viewModel.loadingLive.observe(viewLifecycleOwner) {
            binding!!.loadingBar.isVisible = it
        }
        // Hide the loading bar and the list, show the empty page
        viewModel.emptyEventLive.observe(viewLifecycleOwner, EventObserver {
            binding!!.loadingBar.gone()
            binding!!.recyclerList.gone()
            binding!!.emptyLayout.show()
        })
        viewModel.wallpapersLive.observe(viewLifecycleOwner) {
            val wallpapers = it.first
            adapter.submitList(wallpapers)
            // Only a list published with a true flag is reported, so a re-publish with false only
            // refreshes the adapter.
            if (it.second) {
                val bundle = Bundle()
                bundle.putString("cnt", wallpapers.size.toString())
                bundle.putString("source", source)
                AnalyticsLogger.report(bundle, "history", "show")
            }
        }
        viewModel.adFailedEventLive.observe(viewLifecycleOwner, EventObserver {
            // This path passes no container, so any ad shown after this init has no empty-page
            // view to load into.
            val adListener = MyWallpaperAdListener(adContainer = null, fragment = this@WallpaperSavedFragment)
            AdManager2.init(adListener)
            AdManager2.initializeSdk(requireActivity())
        })
    }

    override fun initData() {
        source = arguments?.getString("source").orEmpty()
        binding!!.recyclerList.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@WallpaperSavedFragment.adapter
            setHasFixedSize(true)
        }
        (binding!!.recyclerList.layoutManager as? GridLayoutManager)?.spanSizeLookup =
            FeedSpanSizeLookup(this, 3)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WallpaperListBinding {
        return WallpaperListBinding.inflate(inflater, container)
    }

    override fun onDestroy() {
        // The same tag is used by LoadMyWallpaperNativeAdCallback to find the ad it inserts.
        val nativeAdHolder = AdManager.loaders.firstOrNull { it.getTag() == "my_native" }
        nativeAdHolder?.release()
        nativeAdHelper.fireAdLoadCallback()
        super.onDestroy()
    }

    /**
     * A null container takes the list-insertion path, and a non-null one loads the ad into that
     * view.
     */
    fun showMyWallpaperNativeAd(container: ViewGroup?) = LoadMyWallpaperNativeAdCallback(container, this)()

    override fun onStart() {
        super.onStart()
        viewModel.getSavedWallpaper()
    }
}
