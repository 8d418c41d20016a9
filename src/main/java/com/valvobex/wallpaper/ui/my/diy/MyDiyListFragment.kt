/*
 * Lists the user's DIY wallpapers in a three-column grid backed by MyDiyViewModel, with an
 * activity-scoped MyWallpaperViewModel that receives clicks. initObserves uses listAdapter, which
 * is assigned in initData, so initData has to run first. The list is requested again on every
 * onStart. An empty result swaps the grid for the empty layout, and an error triggers an
 * AdManager2 load with no container.
 */
package com.valvobex.wallpaper.ui.my.diy

import diylist.DiyListAdapter
import analytics.Analytics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.icon.fragment.FeedSpanSizeLookup
import com.valvobex.wallpaper.misc.ad.AdManager2
import com.valvobex.wallpaper.ui.base.BaseBindingFragment
import com.valvobex.wallpaper.ui.my.MyWallpaperViewModel
import app.databinding.WallpaperListBinding
import com.valvobex.wallpaper.misc.ad.NativeAdViewDestroyer as AdapterOptions
import com.valvobex.view.gone
import com.valvobex.view.show

class MyDiyListFragment : BaseBindingFragment<WallpaperListBinding>() {

    companion object {
        const val DEFAULT_SOURCE_TYPE = 0
    }

    /**
     * Read from the "source" argument, or left empty when it is absent, and used only as an
     * analytics label.
     */
    private var source = ""
    internal val diyViewModel: MyDiyViewModel by viewModels()
    private val myViewModel: MyWallpaperViewModel by activityViewModels()
    /**
     * A single instance, handed to the adapter when initData builds it.
     */
    private val adapterOptions = AdapterOptions()
    internal lateinit var listAdapter: DiyListAdapter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        WallpaperListBinding.inflate(inflater, container)

    override fun initData() {
        source = arguments?.getString("source") ?: ""
        listAdapter = DiyListAdapter(adapterOptions)
        binding.recyclerList.apply {
            layoutManager =
                GridLayoutManager(requireContext(), 3)
            adapter = listAdapter
            setHasFixedSize(true)
            (binding.recyclerList.layoutManager as? GridLayoutManager)?.spanSizeLookup =
                FeedSpanSizeLookup(this@MyDiyListFragment, 1)
        }
    }

    override fun initObserves() {
        binding.emptyLayout.apply {
            // Posts -1 wrapped in an ObjectHolder to the shared likedResult.
            startClick = {
                myViewModel.likedResult.value = ObjectHolder(-1)
            }
            // When AdManager2 already has an ad, it is rendered into the given container at once.
            // Otherwise a listener bound to that container is added before show is called.
            addNativeAdCallBack = { parent ->
                if (AdManager2.isLoaded()) {
                    AdManager2.loadInto(parent, viewLifecycleOwner.lifecycle)
                } else {
                    AdManager2.addListener(MyDiyNativeAdListener(parent, this@MyDiyListFragment))
                    AdManager2.show(requireActivity())
                }
            }

            lifecycle.addObserver(this)
        }
        // Null items are ignored. Otherwise the item is posted to deleteResult and the click is
        // logged.
        listAdapter.onItemClick = { item, _ ->
            item?.let {
                myViewModel.deleteResult.value = ObjectHolder(it)
                Analytics.logEvent("diy", "w_click")
            }
        }

        diyViewModel.loading.observe(viewLifecycleOwner) {
            binding.loadingBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Hides the loading bar and the grid, shows the empty layout and logs a list size of 0.
        diyViewModel.emptyEvent.observe(viewLifecycleOwner, EventObserver {
            binding.loadingBar.gone()
            binding.recyclerList.gone()
            binding.emptyLayout.show()
            Analytics.logDiyList(0, source)
        })

        diyViewModel.diyListLiveData.observe(viewLifecycleOwner) {
            val (list, firstLoad) = it
            listAdapter.submitList(list)
            // Only updates flagged as a first load are logged, so later resubmissions of the same
            // list do not count again.
            if (firstLoad) { Analytics.logDiyList(list.size, source) }
        }

        diyViewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver {
            // The listener gets a null parent. A null container given to showNativeAd selects the
            // list-insertion branch of LoadMyWallpaperNativeAdAction.
            AdManager2.addListener(MyDiyNativeAdListener(nativeParent = null, this@MyDiyListFragment))
            AdManager2.show(requireActivity())
        })
    }

    /**
     * Builds the action for this container and runs it immediately, returning Unit.
     */
    fun showNativeAd(container: ViewGroup?) = LoadMyWallpaperNativeAdAction(container, this)()

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the list reloads each time the fragment becomes visible again.
        diyViewModel.getDiyList()
    }

}
