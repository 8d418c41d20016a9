/*
 * Shows a horizontally paged list of wallpapers taken from an activity-scoped view model, plays
 * video for video pages, and drives unlocking by rewarded ads and coins. The detail view model
 * raises events, and this fragment turns them into ad loads and shows, navigation to dialogs and
 * the set-as screen, and toasts. Dialog outcomes come back as fragment results keyed by string and
 * are passed to the view model. The pager's RecyclerView is reached as the ViewPager2's first
 * child, and its view holder for the current page is paused, resumed, destroyed or given the video
 * player.
 */
package com.valvobex.wallpaper.ui.detail

import android.app.Activity
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.ad.AdCallback2 as AdListener
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.util.ScreenUtil
import com.valvobex.util.getSupportSurfaceViewScale
import com.valvobex.videowallpaper.ExoPlayerBuilder
import com.valvobex.view.CarouselTransformer
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.NavGraphDirections
import com.valvobex.wallpaper.R
import com.valvobex.wallpaper.databinding.WallpaperDetailFragmentBinding
import androidx.transition.getViewModelFactory
import com.valvobex.wallpaper.misc.ad.DetailBottomNativeAd
import com.valvobex.wallpaper.misc.ad.UnlockCoinNotEnoughNativeAd as CoinNotEnoughNativeAd
import com.valvobex.wallpaper.misc.ad.UnlockCoinCheckoutNativeAd as CoinUnlockCheckoutNativeAd
import com.valvobex.wallpaper.misc.ad.DetailExitInterAd
import com.valvobex.wallpaper.misc.ad.SetAsNativeAd
import com.valvobex.wallpaper.misc.ad.UnlockRewardedAd
import com.valvobex.wallpaper.misc.ad.UnlockRewardedInterAd
import com.valvobex.wallpaper.misc.config.RemoteConfig
import com.valvobex.wallpaper.misc.report.reportRewardInterDialogCancelClick
import com.valvobex.wallpaper.misc.report.reportRewardInterDialogFinish
import com.valvobex.wallpaper.misc.report.reportRewardInterDialogShow
import com.valvobex.wallpaper.misc.report.reportWallpaperDetailPageShow
import com.valvobex.wallpaper.misc.report.reportWallpaperDetailRewardUnlock
import com.valvobex.wallpaper.misc.report.reportWallpaperUnlock
import com.valvobex.wallpaper.ui.base.SecureFragment
import com.valvobex.wallpaper.ui.video.LiveWpController
import com.valvobex.wallpaper.ui.video.LiveWpControllerImpl

class WallpaperDetailFragment : SecureFragment() {
    /**
     * Created in onCreate, so it exists before any view or page callback uses it.
     */
    lateinit var liveWpController: LiveWpController
    private val sharedWallpapersViewModel by activityViewModels<SharedWallpapersViewModel>()
    val viewModel by viewModels<WallpaperDetailViewModel> { getViewModelFactory() }

    val args: WallpaperDetailFragmentArgs by navArgs()
    /**
     * Both fields exist only from onCreateView/onViewCreated until onDestroyView, and the !!
     * accesses elsewhere depend on being called inside that span.
     */
    private var _binding: WallpaperDetailFragmentBinding? = null
    private var _listAdapter: WallpaperPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The player is built once per fragment instance, not per view. Adding the controller as a
        // lifecycle observer lets it follow the fragment's lifecycle.
        val liveWpPlayer = ExoPlayerBuilder(requireContext()).build()
        liveWpController = LiveWpControllerImpl(liveWpPlayer)
        lifecycle.addObserver(liveWpController)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = WallpaperDetailFragmentBinding.inflate(inflater, container, false)
        _binding!!.viewModel = viewModel
        // LiveData used by the layout's binding expressions is observed with the fragment as
        // lifecycle owner.
        _binding!!.lifecycleOwner = this

        // The source argument reaches the view model before onViewCreated creates the adapter and
        // binds any page.
        viewModel.source = args.source
        return _binding!!.root
    }

    override fun onDestroyView() {
        // Drops the ad listeners that onViewCreated adds, so ad callbacks stop reaching this view
        // once it is gone.
        UnlockRewardedAd.removeAdListeners()
        UnlockRewardedInterAd.removeAdListeners()
        // The current page's holder is destroyed before the binding is cleared, because the
        // RecyclerView can only be reached through the binding.
        val recyclerView = _binding!!.wallpapersViewPager.getChildAt(0) as RecyclerView
        val viewHolder =
            recyclerView.findViewHolderForLayoutPosition(_listAdapter!!.currentPosition)
        if (viewHolder is ParallaxWallpaperViewHolder) {
            viewHolder.destroy()
        }

        _binding = null
        _listAdapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Only parallax pages need an explicit pause. Other holder types are left as they are.
        val recyclerView = _binding!!.wallpapersViewPager.getChildAt(0) as RecyclerView
        val viewHolder =
            recyclerView.findViewHolderForAdapterPosition(_listAdapter!!.currentPosition)
        if (viewHolder is ParallaxWallpaperViewHolder) {
            viewHolder.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext().applicationContext
        // Ads are preloaded only when the network is up. Without it the user gets a toast, and the
        // rest of resume still runs.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show()
        } else {
            loadAdIfNeeded(requireActivity())
        }

        val recyclerView = _binding!!.wallpapersViewPager.getChildAt(0) as RecyclerView
        val viewHolder =
            recyclerView.findViewHolderForLayoutPosition(_listAdapter!!.currentPosition)
        if (viewHolder is ParallaxWallpaperViewHolder) {
            viewHolder.resume()
        }

        // An empty ad container means no bottom banner has been placed yet, so one is requested.
        // Once a banner view has been added, later resumes skip this step.
        if (_binding!!.adLayout.childCount <= 0) {
            viewModel.prepareBottomNativeBannerAd(requireActivity())
        }

        // Runs last, after ads and the current page have been resumed, with the application
        // context.
        viewModel.executePendingActions(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val horizontalPadding =
            resources.getDimensionPixelSize(
                R.dimen.wallpaper_pager_padding_horizontal
            )
        val verticalPadding =
            resources.getDimensionPixelSize(
                R.dimen.wallpaper_pager_padding_vertical
            )
        // Example: on a 1080 px wide screen with 48 px padding, each page is 1080 − 2×48 = 984 px
        // wide. The height likewise subtracts the top margin, both vertical paddings, the button
        // area, its margin and the banner height.
        val wallpaperAreaWidth = ScreenUtil.getScreenWidth() - horizontalPadding * 2
        val wallpaperAreaHeight = ScreenUtil.getScreenHeight(requireContext()) - resources.getDimensionPixelSize(
            R.dimen.wallpaper_pager_margin_top) - verticalPadding * 2 - resources.getDimensionPixelSize(
            R.dimen.wallpaper_detail_cta_min_height) - resources.getDimensionPixelSize(
            R.dimen.wallpaper_detail_set_btn_margin) - resources.getDimensionPixelSize(
            R.dimen.wallpaper_detail_banner_height)
        _listAdapter = WallpaperPagerAdapter(
            viewModel,
            Size(wallpaperAreaWidth, wallpaperAreaHeight)
        )
        // toList hands the adapter its own copy, so later changes to the shared collection do not
        // change the list it diffs against.
        val wallpapers = sharedWallpapersViewModel.wallpapers
        _listAdapter!!.submitList(wallpapers.toList())
        _binding!!.wallpapersViewPager.adapter = _listAdapter
        // When getSupportSurfaceViewScale is true, pages get the carousel transform. Otherwise
        // pages are separated by half the horizontal padding, for example 48 px padding gives 24
        // px.
        if (getSupportSurfaceViewScale()) {
            _binding!!.wallpapersViewPager.setPageTransformer(CarouselTransformer())
        } else {
            _binding!!.wallpapersViewPager.setPageTransformer(MarginPageTransformer(horizontalPadding / 2))
        }

        // Padding on the inner RecyclerView, with clipToPadding off, leaves room at the edges
        // where neighbouring pages can show.
        val recyclerView = _binding!!.wallpapersViewPager.getChildAt(0) as RecyclerView
        recyclerView.setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
        recyclerView.clipToPadding = false
        recyclerView.setHasFixedSize(true)
        // Every page change, whether from a swipe or from setCurrentItem, goes through
        // onItemSelected.
        _binding!!.wallpapersViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onItemSelected(recyclerView, position)
            }
        })
        // The initial page is chosen only while the view model has no current wallpaper. A null
        // initialWallpaper gives page 0, but a wallpaper missing from the list makes indexOf
        // return -1.
        if (viewModel.curWallpaper.value == null) {
            val initialPage =
                sharedWallpapersViewModel.initialWallpaper?.let { wallpapers.indexOf(it) } ?: 0
            _binding!!.wallpapersViewPager.setCurrentItem(initialPage, false)
        }

        // The view model only requests ad loads and shows. The fragment performs them, because
        // they need the activity.
        viewModel.loadUnlockRewardedAdEvent.observe(viewLifecycleOwner, EventObserver {
            UnlockRewardedAd.load(requireActivity())
        })

        viewModel.loadUnlockRewardedInterAdEvent.observe(viewLifecycleOwner, EventObserver {
            UnlockRewardedInterAd.load(requireActivity())
        })

        viewModel.showUnlockAdEvent.observe(viewLifecycleOwner, EventObserver {
            UnlockRewardedAd.show(requireActivity())
        })

        viewModel.showCoinsNotEnoughDialogEvent.observe(viewLifecycleOwner, EventObserver {
            // Navigates only while this fragment's destination is on top, so an event arriving
            // while a dialog is already open does not navigate from that dialog.
            val dest = findNavController().currentDestination
            if (dest != null && dest.id == R.id.wallpaper_detail_dest) {
                findNavController().navigate(
                    WallpaperDetailFragmentDirections.toCoinsNotEnoughDialog(
                        it.balance,
                        it.amount,
                        it.extraBundle
                    )
                )
            }
        })

        viewModel.showCoinsCheckoutDialogEvent.observe(viewLifecycleOwner, EventObserver {
            val dest = findNavController().currentDestination
            if (dest != null && dest.id == R.id.wallpaper_detail_dest) {
                findNavController().navigate(
                    WallpaperDetailFragmentDirections.toCoinsCheckoutDialog(
                        it.balance,
                        it.amount,
                        it.extraBundle
                    )
                )
            }
        })

        // A declined coins-not-enough dialog abandons the pending coin unlock. Accepting it leaves
        // the unlock pending.
        setFragmentResultListener("coins_not_enough_result") { _, bundle ->
            val accepted = bundle.getBoolean("coins_not_enough_accepted", false)
            if (!accepted) {
                viewModel.clearUnlockByCoinsPending()
            }
        }

        // On RESULT_OK the pending flag is cleared before the coin unlock is started again. Result
        // codes other than OK and CANCELED are ignored.
        setFragmentResultListener("requestCode") { _, bundle ->
            val resultCode = bundle.getInt("resultCode", Activity.RESULT_CANCELED)
            when (resultCode) {
                Activity.RESULT_OK -> {
                    viewModel.clearUnlockByCoinsPending()
                    viewModel.startUnlockByCoin(false)
                }
                Activity.RESULT_CANCELED -> viewModel.clearUnlockByCoinsPending()
            }
        }

        viewModel.navigateToSetasEvent.observe(viewLifecycleOwner, EventObserver {
            navigateToSetas()
        })

        viewModel.navigateToCoinsCenterEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(NavGraphDirections.toCoins("unlock", it))
        })

        viewModel.unlockSuccessfulEvent.observe(viewLifecycleOwner, EventObserver {
            Toast.makeText(context, R.string.unlock_successful, Toast.LENGTH_SHORT).show()
        })

        viewModel.playVideoEvent.observe(viewLifecycleOwner, EventObserver {
            // Plays the page the pager shows now. The event's payload is not used.
            val cbPosition = _binding!!.wallpapersViewPager.currentItem
            val recyclerView = _binding!!.wallpapersViewPager.getChildAt(0) as RecyclerView
            startAndStopVideo(recyclerView, cbPosition)
        })

        viewModel.connectionErrorEvent.observe(viewLifecycleOwner, EventObserver {
            Toast.makeText(
                requireContext().applicationContext,
                R.string.network_error,
                Toast.LENGTH_SHORT
            ).show()
        })

        // Acts only when the view model is waiting for an ad that the user asked for before it had
        // loaded.
        UnlockRewardedAd.addAdListener(object : RewardAdListener() {
            override fun onAdLoadError(oid: String, errorMsg: String) {
                if (!isAdded) return
                if (viewModel.waitingToShowAd) {
                    viewModel.waitingToShowAd = false
                    viewModel.setUnlocking(false)
                    Toast.makeText(
                        requireContext().applicationContext,
                        R.string.network_error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onAdLoaded(oid: String) {
                // The ad is shown only while the fragment is resumed. A load that finishes while
                // paused leaves waitingToShowAd set.
                if (!isAdded || !isResumed || !viewModel.waitingToShowAd) return
                val wallpaper = viewModel.curWallpaper.value ?: return
                viewModel.setUnlocking(false)
                viewModel.waitingToShowAd = false
                UnlockRewardedAd.show(requireActivity())
                // With more than one ad still to watch, the rewarded interstitial is preloaded for
                // the next step. At one or fewer, nothing more is loaded.
                if (wallpaper.remainingAdCount > 1) {
                    UnlockRewardedInterAd.load(requireActivity())
                }
            }
        })

        // The interstitial gets the base listener, so its show, reward and close handling matches
        // the rewarded ad's.
        UnlockRewardedInterAd.addAdListener(RewardAdListener())

        setFragmentResultListener("requestCountdown") { _, bundle ->
            if (!isAdded) return@setFragmentResultListener
            val wallpaper = viewModel.curWallpaper.value ?: return@setFragmentResultListener
            // Without a result code the dialog counts as neither accepted nor cancelled
            val resultCode = bundle.getInt("resultCode", Activity.RESULT_FIRST_USER)
            // The interstitial is shown only when the dialog was accepted and the network is up.
            // The same more-than-one rule as for the rewarded ad decides whether another one is
            // preloaded.
            if (resultCode == Activity.RESULT_OK) {
                val context = requireContext().applicationContext
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show()
                    return@setFragmentResultListener
                }
                UnlockRewardedInterAd.show(requireActivity())
                if (wallpaper.remainingAdCount > 1) {
                    UnlockRewardedInterAd.load(requireActivity())
                }
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                reportRewardInterDialogCancelClick(
                    wallpaper.state.watchedAdCount,
                    wallpaper.lock.adCount
                )
            }
            // The finish report is sent for every result code that gets this far. An accepted
            // dialog with no network returns earlier and skips it.
            val countdown = bundle.getInt("countdown")
            reportRewardInterDialogFinish(
                wallpaper.state.watchedAdCount,
                wallpaper.lock.adCount,
                countdown
            )
        }

        viewModel.showBottomAdEvent.observe(viewLifecycleOwner, EventObserver {
            DetailBottomNativeAd.show(viewLifecycleOwner.lifecycle, _binding!!.adLayout)
        })
    }

    private fun onItemSelected(recyclerView: RecyclerView, position: Int) {
        // The old position is kept so its page can be paused. getOrNull ignores a position that
        // lies outside the current list.
        val lastPosition = _listAdapter!!.currentPosition
        _listAdapter!!.currentPosition = position
        _listAdapter!!.currentList.getOrNull(position)?.let { wallpaper ->
            viewModel.setCurrentWallpaper(wallpaper)

            loadAdIfNeeded(requireActivity())
            // The view model learns the new wallpaper first, so the ad loads, video swap and
            // report below all see it.
            startAndStopVideo(recyclerView, position)
            // Pause the page that was left and resume the newly selected one
            if (lastPosition != position) {
                (recyclerView.findViewHolderForAdapterPosition(lastPosition) as? ParallaxWallpaperViewHolder)?.pause()
                (recyclerView.findViewHolderForLayoutPosition(position) as? ParallaxWallpaperViewHolder)?.resume()
            }

            reportWallpaperDetailPageShow(wallpaper, args.source)
        }
    }

    private fun navigateToSetas() {
        val currentDestination = findNavController().currentDestination
        // Leaves quietly if another destination, such as a dialog, is on top. The set-as action is
        // only used from this screen.
        if (currentDestination == null || currentDestination.id != R.id.wallpaper_detail_dest) return

        val applicationContext = requireContext().applicationContext
        if (!NetworkUtils.isNetworkAvailable(applicationContext)) {
            Toast.makeText(applicationContext, R.string.network_error, Toast.LENGTH_SHORT).show()
            return
        }
        // Without a current wallpaper there is nothing to pass on, so no navigation happens.
        val wallpaper = viewModel.curWallpaper.value ?: return
        findNavController().navigate(
            WallpaperDetailFragmentDirections.toWallpaperSetas(
                args.source,
                wallpaper
            )
        )
    }

    /**
     * Called on each resume with network and on every page change. It requests all five ad slots
     * each time and leaves any caching to the ad objects.
     */
    fun loadAdIfNeeded(activity: Activity) {
        UnlockRewardedAd.load(activity)
        DetailExitInterAd.load(activity)
        SetAsNativeAd.load(activity)
        CoinNotEnoughNativeAd.load(activity)
        CoinUnlockCheckoutNativeAd.load(activity)
    }

    fun startAndStopVideo(recyclerView: RecyclerView, position: Int) {
        val viewHolder = recyclerView.findViewHolderForLayoutPosition(position)
        // A null holder means the page is not laid out yet. The flag leaves a note in the view
        // model that playback still has to start.
        if (viewHolder == null) {
            viewModel.waitingToPlayVideo = true
        } else if (viewHolder is VideoWallpaperViewHolder) {
            // A video page without a URL leaves the controller showing whatever it had before.
            val videoUrl = viewHolder.videoUrl ?: return
            val binding = viewHolder.binding
            liveWpController.swapPlayerView(
                binding.playerView,
                binding.imageView,
                binding.loadingBar
            )
            liveWpController.prepare(videoUrl)
        } else {
            // A non-video page detaches the player from every view.
            liveWpController.swapPlayerView(null, null, null)
        }
    }

    /**
     * Each instance serves one ad object. rewardEarned records whether the ad being shown paid out
     * and is reset on every show.
     */
    open inner class RewardAdListener : AdListener() {
        private var rewardEarned = false

        override fun onAdShowed(oid: String) {
            rewardEarned = false
        }

        override fun onAdClosed(oid: String) {
            if (!isAdded) return

            val wallpaper = viewModel.curWallpaper.value ?: return
            // An unlocked wallpaper refreshes its page to drop the lock and goes straight to the
            // set-as screen.
            if (wallpaper.unlocked) {
                _listAdapter!!.notifyItemChanged(_binding!!.wallpapersViewPager.currentItem)
                navigateToSetas()
            } else {
                // A reward that did not finish the unlock offers the cached interstitial through a
                // countdown dialog. The countdown comes from remote config with a default of 5,
                // and a value of 0 or less skips the dialog.
                if (rewardEarned && UnlockRewardedInterAd.hasCache()) {
                    val countdown = RemoteConfig.getInt("reward_inter_countdown", 5)
                    if (countdown > 0) {
                        findNavController().navigate(NavGraphDirections.toCountdownDialog(countdown))
                        reportRewardInterDialogShow(wallpaper.state.watchedAdCount, wallpaper.lock.adCount)
                    }
                }
            }
        }

        override fun onRewardEarned(oid: String) {
            // Set before the isAdded check, so onAdClosed still sees the reward even when this
            // callback arrives while the fragment is not added.
            rewardEarned = true

            if (!isAdded) return

            val wallpaper = viewModel.curWallpaper.value?: return
            // The watched ad is counted before onWallpaperUnlocked is called, and both reports run
            // after these two calls.
            viewModel.increaseWatchedAdCount()
            viewModel.onWallpaperUnlocked(wallpaper)
            reportWallpaperDetailRewardUnlock(
                wallpaper,
                args.source,
                wallpaper.state.watchedAdCount,
                wallpaper.lock.adCount
            )
            // The unlock report, with method reward, is sent only when the wallpaper reads as
            // unlocked after these calls.
            if (wallpaper.unlocked) reportWallpaperUnlock(
                wallpaper,
                args.source,
                "reward",
                wallpaper.state.watchedAdCount
            )
        }
    }
}
