/*
 * Runs the main screen: a ViewPager of wallpaper tabs tied to a tab strip, a coins entry in the
 * toolbar, and a bottom native ad slot. View model LiveData events drive navigation to the coins
 * center, privacy policy, daily wallpaper, check-in and pushed wallpaper details. The check-in and
 * push navigations are guarded by isMainPage, so they fire only while this fragment is the current
 * destination. The destination listener is added in onResume and removed in onPause. The binding
 * lives from onCreateView to onDestroyView, which releases the views, ad listeners and pager
 * adapter.
 */
package com.valvobex.wallpaper.ui.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.valvobex.view.showActionBar
import com.valvobex.view.visible
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.NavGraphDirections
import com.valvobex.wallpaper.R
import androidx.transition.getViewModelFactory
import com.valvobex.wallpaper.databinding.MainFragmentBinding
import com.valvobex.wallpaper.misc.ad.DetailEnterInterAd
import com.valvobex.wallpaper.misc.ad.MainBottomNativeAd
import com.valvobex.wallpaper.misc.report.reportMainPageShow
import com.valvobex.wallpaper.misc.report.reportPageTabChange
import com.valvobex.wallpaper.ui.base.LogLifecycleFragment
import com.valvobex.wallpaper.ui.detail.SharedWallpapersViewModel
import holder.DataHolder

class MainFragment : LogLifecycleFragment() {
    private var _binding: MainFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Views from the coins menu action view, captured on every menu preparation and cleared in
     * onDestroyView; either stays null if the layout lacks that id.
     */
    var coinsBalanceTV: TextView? = null
    var redDotView: View? = null

    private val viewModel by viewModels<MainViewModel> {
        getViewModelFactory()
    }
    /**
     * Activity-scoped, so the detail screen reached from here reads the same wallpaper list this
     * fragment fills.
     */
    private val sharedWallpapersViewModel: SharedWallpapersViewModel by activityViewModels()

    /**
     * Kept in a field so the same instance that onResume adds can be removed in onPause.
     */
    private val destinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.main_fragment) {
                // Rebuilds the toolbar menu on return to this screen so the coins badge and
                // balance are refreshed, and runs the chain of start-up dialogs (privacy, daily
                // wallpaper, check-in).
                requireActivity().invalidateOptionsMenu()
                viewModel.checkDialogsShowCondition(requireContext().applicationContext)
            }
        }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.wallpapers_fragment_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Giving the binding the view model and the view lifecycle owner lets layout expressions
        // observe LiveData only while the view is alive.
        _binding = MainFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@MainFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are never called for this
        // fragment.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onDestroyView() {
        // Ad listeners go first so a late load cannot touch the ad layout once the binding is
        // gone.
        MainBottomNativeAd.removeAdListeners()
        coinsBalanceTV = null
        redDotView = null
        // Detaching the adapter before dropping the binding lets the pager let go of its adapter
        // along with the discarded view.
        binding.pager.adapter = null
        _binding = null
        // requireContext throws if the fragment is detached; any exception from the cache clear is
        // swallowed.
        try {
            Glide.get(requireContext().applicationContext).clearMemory()
        } catch (e: Exception) {
            // Ignore
        }
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true to mark the coins item handled; any other item goes to the default
        // handling.
        return if (item.itemId == R.id.menu_get_coins) {
            viewModel.toCoinsCenter()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        findNavController().removeOnDestinationChangedListener(destinationChangedListener)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.menu_get_coins)
        // Throws unless the coins menu item declares an action view.
        val actionView: View = item.actionView!!
        redDotView = actionView.findViewById<View>(R.id.redDotView)?.apply {
            // Falls back to hidden when the guide flag has no value yet.
            visible(viewModel.showCoinsEntryGuide.value ?: false)
        }
        coinsBalanceTV = actionView.findViewById<TextView?>(R.id.coinsBalanceTV)?.apply {
            text = viewModel.coinsBalance.value ?: "0"
        }
        // A custom action view does not route its clicks to onOptionsItemSelected, so it gets its
        // own listener.
        actionView.setOnClickListener(MenuCoinsClickListener(this, item))
    }

    override fun onResume() {
        super.onResume()
        showActionBar()
        // Each resume reloads the detail interstitial, reports the page view, and re-adds the
        // destination listener removed in onPause.
        DetailEnterInterAd.load(requireActivity())
        reportMainPageShow()
        findNavController().addOnDestinationChangedListener(destinationChangedListener)
        viewModel.preloadAds(requireActivity())
        // Refreshes every tab page on return; does nothing while no adapter is set.
        binding.pager.adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Puts a new RecycledViewPool on the root view's tag, one per created view.
        view.tag = RecyclerView.RecycledViewPool()
        binding.pager.adapter = WallpaperPagerAdapter(this)

        // Tabs take their titles and count from the pager adapter, so the adapter must be set
        // first.
        binding.tabLayout.setupWithViewPager(binding.pager)
        viewModel.coinsBalance.observe(viewLifecycleOwner, CoinsBalanceObserver(this))
        viewModel.toCoinsCenterEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().toCoinsCenter(SOURCE_MAIN)
        })

        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Maps the tab index to its report name, e.g. position 1 reports "parallax" and
                // any index past 2 reports "Undefined".
                val currentPage = when (position) {
                    0 -> "home"
                    1 -> "parallax"
                    2 -> "video"
                    else -> "Undefined"
                }
                reportPageTabChange(currentPage)
            }
        })
        // Registered on the activity's fragment manager with this fragment as lifecycle owner, so
        // TO_PAGE results set anywhere in the activity reach it until the fragment is destroyed.
        requireActivity().supportFragmentManager
            .setFragmentResultListener(TO_PAGE, this, ToPageResultListener(this))
        viewModel.openPrivacyDialogEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(NavGraphDirections.toPrivacyPolicy())
        })
        viewModel.openDailyWallpaper.observe(viewLifecycleOwner, EventObserver {
            findNavController().openDailyWallpaper(it)
            // Marks the daily wallpaper consumed only after navigation has started.
            viewModel.consumedDailyWallpaper()
        })
        viewModel.openCheckInDialogEvent.observe(viewLifecycleOwner, EventObserver {
            // The check-in dialog is recorded as shown before navigating, and is skipped entirely
            // when another destination is on top.
            if (isMainPage()) {
                viewModel.continuousCheckInDialogShown()
                findNavController().navigate(MainFragmentDirections.toContinuousCheckIn())
            }
        })

        viewModel.showBottomAdEvent.observe(viewLifecycleOwner, EventObserver {
            addBottomNativeBannerAd()
        })
        viewModel.wallpaperFeedAdLoadEvent.observe(viewLifecycleOwner, EventObserver {
            MainBottomNativeAd.load(requireActivity())
        })

        // These two listeners use the parent fragment manager, unlike the TO_PAGE listener above.
        setFragmentResultListener("request_daily_dialog_recreation") { _, _ ->
            viewModel.recordRecreateDailyWallpaper()
        }
        setFragmentResultListener("coins_center_shown") { _, _ ->
            viewModel.checkCoinsEntryGuide()
        }
        viewModel.showCoinsEntryGuide.observe(viewLifecycleOwner, CoinsEntryGuideObserver(this))

        viewModel.observablePushWallpaper.observe(viewLifecycleOwner, EventObserver {
            if (isMainPage()) {
                WallpaperDetail.push(
                    findNavController(),
                    it,
                    "push",
                    sharedWallpapersViewModel
                )
            }
        })

        viewModel.observablePushWallpapers.observe(viewLifecycleOwner, EventObserver {
            // An empty list is ignored, since first() would throw on it.
            if (isMainPage() && it.isNotEmpty()) {
                sharedWallpapersViewModel.apply {
                    // Clears the initial wallpaper and replaces the shared list, then stores the
                    // first item under "wallpaper_details" before the detail screen opens.
                    initialWallpaper = null
                    wallpapers.clear()
                    wallpapers.addAll(it)
                    DataHolder.put(it.first(), "wallpaper_details")
                    findNavController().navigate(NavGraphDirections.toWallpaperDetail("push"))
                }
            }
        })

        viewModel.localNotificationTasks.observe(
            viewLifecycleOwner,
            LocalNotificationTasksObserver(this)
        )
    }

    private fun addBottomNativeBannerAd() {
        val adLayout = binding.adLayout
        // Acts only while the ad slot is empty, so repeated events never stack a second ad.
        if (adLayout.childCount <= 0) {
            // A cached ad is shown at once; otherwise a listener is attached before the load
            // starts, so it is in place when the load finishes.
            if (MainBottomNativeAd.hasCache()) {
                MainBottomNativeAd.show(viewLifecycleOwner.lifecycle, adLayout)
            } else {
                MainBottomNativeAd.removeAdListeners()
                MainBottomNativeAd.addAdListener(MainFragmentBottomAdListener(this, adLayout))
                MainBottomNativeAd.load(requireActivity())
            }
        }
    }

    /**
     * True only when the nav controller's current destination is main_fragment; for example, it is
     * false while the check-in dialog is on top.
     */
    fun isMainPage(): Boolean {
        return findNavController().currentDestination?.id == R.id.main_fragment

    }

    /**
     * Changing the pager item also fires onPageSelected, so index 2 selects the video tab and
     * reports "video".
     */
    fun selectPage(index: Int) {
        binding.pager.currentItem = index
    }

    companion object {
        const val TO_PAGE = "to_page"
        const val PAGE_NAME = "page_name"
        const val SOURCE_MAIN = "main"
    }
}
