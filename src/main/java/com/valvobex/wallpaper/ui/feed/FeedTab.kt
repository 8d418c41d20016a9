/*
 * Shows one feed of wallpapers in a six-span grid fed by FeedViewModel's feedItems, with
 * subclasses naming the feed through getSource and WallpaperScrollListener requesting further
 * pages. The view binding and adapter live only between onCreateView and onDestroyView, while
 * adManager and the result launcher last for the whole fragment. View-model events drive list
 * updates, detail opening and scrolling. After list commits, ad loads, resume and scroll stops,
 * fillNativeAds swaps NativeItemPlaceholder entries near the visible range for cached ads. The
 * view model is started only after every observer is attached.
 */
package com.valvobex.wallpaper.ui.feed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.getViewModelFactory

import ads.AdManager
import com.valvobex.wallpaper.misc.ad.NativeAdViewDestroyer as AdapterOptions
import ads.MaxAdHolder
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.google.android.gms.ads.nativead.NativeAd
import com.valvobex.wallpaper.data.model.MaxNativeItem
import com.valvobex.wallpaper.data.model.NativeItem
import com.valvobex.wallpaper.data.model.NativeItemPlaceholder
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.updateMysteryWallpaperForSubscribe
import com.valvobex.wallpaper.data.source.WallpaperPage
import com.valvobex.wallpaper.misc.ad.MainBottomNativeBannerAd
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.base.WallpaperBaseFragment
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityForResultContract
import com.valvobex.wallpaper.EventObserver
import app.databinding.FeedBaseBinding
import com.valvobex.wallpaper.misc.util.autoCleared
import androidx.transition.launchSafely
import androidx.navigation.fragment.findNavController
import com.valvobex.wallpaper.misc.report.extra

abstract class FeedTab : WallpaperBaseFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so posted or idle-time callbacks that may
     * run after the view is gone read it with ?. rather than !!.
     */
    var binding: FeedBaseBinding? = null
    var selectedWallpaper: Wallpaper? = null
    val viewModel: FeedViewModel by viewModels { getViewModelFactory() }

    /**
     * A new adapter is made for each view in onViewCreated, and it must be assigned before the
     * span lookup or fillNativeAds reads its currentList.
     */
    var listAdapter: WallpapersAdapter by autoCleared()

    /**
     * Created once per fragment and handed to every adapter, so it outlives single views and is
     * released only in onDestroy.
     */
    val adManager = AdapterOptions()

    abstract fun getSource(): String

    /**
     * Added in onResume and removed in onPause, so it is registered with the NavController only
     * while the tab is resumed.
     */
    val lifecycleListener = NavigationDestinationListener(this, 0)

    /**
     * Registered during construction, as registerForActivityResult requires before the fragment is
     * created; results go to FeedResultCallback, the same type that handles request_detail_code
     * fragment results.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResultContract(), FeedResultCallback(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FeedBaseBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
            // The bottom padding is wallpaper_feed_padding_bottom only while the bottom native
            // banner ad is enabled, otherwise 0.
            val bottomPadding = kotlin.run {
                if (AdManager.isAdEnabled(MainBottomNativeBannerAd.adId)) {
                    resources.getDimensionPixelSize(R.dimen.wallpaper_feed_padding_bottom)
                } else 0
            }
            it.wallpapersRecyclerView.setPadding(
                it.wallpapersRecyclerView.paddingLeft,
                it.wallpapersRecyclerView.paddingTop,
                it.wallpapersRecyclerView.paddingRight,
                bottomPadding
            )
            // If the parent fragment's root view carries a RecycledViewPool as its tag, this list
            // uses it and shares view holders with any other list given that pool.
            this.parentFragment?.view?.tag?.let { recycledViewPool ->
                if (recycledViewPool is RecyclerView.RecycledViewPool) {
                    it.wallpapersRecyclerView.setRecycledViewPool(recycledViewPool)
                }
            }
        }
        return binding!!.root
    }

    override fun onDestroy() {
        adManager.release()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The adapter is detached before the binding is dropped, so the RecyclerView lets go of
        // its view holders.
        binding!!.wallpapersRecyclerView.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        findNavController().removeOnDestinationChangedListener(lifecycleListener)
        viewModel.hasMore = true
    }

    override fun onResume() {
        super.onResume()
        binding!!.run {
            // Ads are filled here only while the list is still; a running scroll gets them from
            // WallpaperScrollListener once it settles.
            if (wallpapersRecyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                fillNativeAds(wallpapersRecyclerView)
            }
        }
        val vm = viewModel
        // While SubscribeManager is collecting and remove-ads is bought, all three ad item kinds
        // are dropped, mystery wallpapers are updated for the subscriber and the result is
        // published; an exception leaves the list as it was.
        if (SubscribeManager.isCollecting && SubscribeManager.isRemoveAdsPurchased()) {
            val list = vm.itemsState.value
            if (list != null) {
                try {
                    val filtered = list.filter {
                        it !is NativeItem && it !is NativeItemPlaceholder && it !is MaxNativeItem
                    }
                    filtered.updateMysteryWallpaperForSubscribe()
                    vm.itemsState.value = filtered
                } catch (_: Exception) {
                }
            }
        }
        findNavController().addOnDestinationChangedListener(lifecycleListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listAdapter = WallpapersAdapter(viewModel, adManager, lifecycle)
        binding!!.wallpapersRecyclerView.let {
            it.adapter = listAdapter
            it.setHasFixedSize(true)
        }
        (binding!!.wallpapersRecyclerView.layoutManager as? GridLayoutManager)?.let { layoutManager ->
            layoutManager.spanCount = 6
            // With six spans, a Wallpaper takes 6 / effectGrid of them, e.g. effectGrid 3 gives 2
            // spans and three per row, while any other item fills the row.
            layoutManager.spanSizeLookup = WallpaperSpanSizeLookup(this, layoutManager, 0)
        }
        // This hard cast requires the layout to declare a GridLayoutManager, which the scroll
        // listener uses for its paging check.
        val manager = binding!!.wallpapersRecyclerView.layoutManager as GridLayoutManager
        binding!!.wallpapersRecyclerView.addOnScrollListener(WallpaperScrollListener(manager, this))
        viewModel.openDetailEvent.observe(viewLifecycleOwner) { wallpaper ->
            openWallpaperDetail(wallpaper)
        }
        viewModel.feedItems.observe(viewLifecycleOwner) { items ->
            // Once the list is laid out, a native ad already loaded takes its placeholder.
            listAdapter.submitList(items) { binding?.wallpapersRecyclerView?.let { it.post { fillNativeAds(it) } } }
        }
        viewModel.scrollToTopEvent.observe(viewLifecycleOwner) {
            binding?.wallpapersRecyclerView?.scrollToPosition(0)
        }
        viewModel.nativeAdLoadedEvent.observe(viewLifecycleOwner) {
            binding?.wallpapersRecyclerView?.let { recyclerView -> fillNativeAds(recyclerView) }
        }
        viewModel.itemChangedEvent.observe(viewLifecycleOwner) { position ->
            listAdapter.notifyItemChanged(position)
        }
        viewModel.dataChangedEvent.observe(viewLifecycleOwner) {
            listAdapter.notifyDataSetChanged()
        }
        viewModel.selectedWallpaperEvent.observe(viewLifecycleOwner) { wallpaper ->
            selectedWallpaper = wallpaper
        }
        viewModel.navigationState.observe(viewLifecycleOwner, EventObserver { viewModel.load() })
        // The theme title's "more" opens the theme tab of the main screen.
        viewModel.themeState.observe(viewLifecycleOwner, EventObserver {
            requireActivity().supportFragmentManager.setFragmentResult("to_page", bundleOf("page_name" to "theme"))
        })
        childFragmentManager.setFragmentResultListener(
            "request_detail_code",
            this,
            FeedResultCallback(this)
        )
        // Called last, so every observer above is attached before the view model starts emitting
        // for this source.
        viewModel.start(getSource())
    }

    fun openWallpaperDetail(wallpaper: Wallpaper) {
        // The raw getSource string becomes a WallpaperPage source, which both the detail intent
        // and the analytics extras use.
        val source = WallpaperPage.toSource(getSource())
        activityResultLauncher.launchSafely(retrofit2.a.detailIntent(requireContext(), source, wallpaper))
        // Logs main / w_click with the wallpaper's extras for that source plus its section key.
        AnalyticsLogger.logEvent(
            wallpaper.extra(source).also {
                it.putString("section", wallpaper.sectionItem.key)
            },
            "main",
            "w_click"
        )
    }

    // Swaps native ad placeholders around the visible range for loaded feed ads.
    fun fillNativeAds(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        // GridLayoutManager extends LinearLayoutManager, so the feed grid passes this check.
        if (layoutManager !is LinearLayoutManager) return

        // Ten positions either side of the visible range are scanned, e.g. visible 3..8 gives
        // -7..18, and indices outside the list are skipped below; an empty list gives -1 for both
        // finds, so -11..9, all of them skipped.
        val firstVisible = layoutManager.findFirstVisibleItemPosition() - 10
        val lastVisible = layoutManager.findLastVisibleItemPosition() + 10
        for (i in firstVisible..lastVisible) {
            if (i in 0..<listAdapter.itemCount) {
                val item = listAdapter.currentList[i]
                if (item is NativeItemPlaceholder) {
                    val newAd = kotlin.run {
                        // Only a still-valid cached ad of the wallpaper_feed_native slot is used;
                        // a missing slot, an empty cache or an invalid ad leaves the placeholder
                        // for a later pass.
                        AdManager.adSlots.firstOrNull { slot ->
                            slot.oid == "wallpaper_feed_native"
                        }?.let { slot ->
                            slot.cache?.let {
                                if (it.isValid()) it.ad else null
                            }
                        }
                    }
                    val newAdIsNative = newAd is NativeAd
                    // A NativeAd becomes a NativeItem and a MaxAdHolder becomes a MaxNativeItem,
                    // while any other ad type leaves the placeholder in place.
                    if (newAdIsNative || newAd is MaxAdHolder) {
                        if (newAdIsNative) {
                            viewModel.updateItem(i, NativeItem(newAd as NativeAd))
                        } else if (newAd is MaxAdHolder) {
                            viewModel.updateItem(i, MaxNativeItem(newAd))
                        }
                    }
                }
            }
        }
    }
}
