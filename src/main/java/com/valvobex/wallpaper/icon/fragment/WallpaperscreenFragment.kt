/*
 * Shows one wallpaper image and drives its unlock/apply button, with a native ad slot below it.
 * The "position" argument picks the lock-screen image (0) or the home-screen image (any other
 * value). initData reads the arguments, loads the preview with Glide and writes a starting
 * ApplyStatus into the view model, and initObserves switches the visible controls for each status
 * it gets. Tapping apply downloads the image on the IO dispatcher and sets it with the matching
 * WallpaperManager flag, then goes back to the main thread to post APPLIED or return to APPLY. The
 * native ad comes from an activity-scoped view model, and isApplied plus a "needOpen" flag are
 * kept across recreation through the saved-instance Bundle.
 */
package com.valvobex.wallpaper.icon.fragment

import android.app.WallpaperManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.g0_2
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.valvobex.ad.loader.AdEventHandler
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.data.model.MaxNativeItem
import com.valvobex.wallpaper.data.model.NativeItem
import com.valvobex.wallpaper.data.model.ThemeWallpaper
import com.valvobex.wallpaper.icon.model.ApplyStatus
import com.valvobex.wallpaper.icon.viewmodel.ThemeDetailViewModel
import com.valvobex.wallpaper.icon.viewmodel.WallpaperViewModel
import com.valvobex.wallpaper.misc.ad.ApplyNativeAdBinder
import com.valvobex.wallpaper.misc.ad.SubscriptionGatedAd
import com.valvobex.wallpaper.misc.ad.EffectGridUtils as AdPlacement3
import com.valvobex.wallpaper.misc.util.WallpaperHelper
import com.valvobex.wallpaper.ui.base.BaseBindingFragment
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.ObjectHolder
import app.databinding.WallpaperScreenBinding
import analytics.Analytics
import ads.MaxAdHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import com.valvobex.view.gone
import com.valvobex.view.show

class WallpaperscreenFragment :
    BaseBindingFragment<WallpaperScreenBinding>() {

    /**
     * Set in initData: the lockscreen URL when position is 0, the homescreen URL otherwise.
     */
    private var previewUrl: String? = null
    var wallpaper: ThemeWallpaper? = null
    var wallpaperKey: String? = null
    private var wallpaperTitle: String? = null
    private var isFirstVisit: Boolean = true
    internal var isLoading = false
    /**
     * The preview treats 0 as lock screen and any other value as home screen, but
     * downloadAndApplyWallpaper starts a download only for 0 and 1.
     */
    var position: Int = 0

    val viewModel by viewModels<WallpaperViewModel>()

    /** The binding as the reward-ad callbacks read it. */
    val _binding: WallpaperScreenBinding? get() = binding
    /**
     * Scoped to the host activity, so the native ad and its loaded flag are shared with that
     * activity rather than owned by this fragment.
     */
    private val activityViewModel by activityViewModels<ThemeDetailViewModel>()

    private var downloadJob: Job? = null
    /**
     * Restored in onCreate. When true, an APPLIED status only hides the action views and skips the
     * delayed sequence.
     */
    private var isApplied: Boolean = false

    /**
     * Passed to AdPlacement3 on every unlockWithRewardAd call.
     */
    private val adLoadListener = AdEventHandler(this, 2)

    override fun initObserves() {
        viewModel.applyStatus.observe(this, EventObserver<ApplyStatus> { status ->
            when (status) {
                // Apply controls are made INVISIBLE rather than GONE, so they keep their layout
                // space under the unlock controls.
                ApplyStatus.UNLOCK -> {
                    with(binding) {
                        viewUnlockBg.visibility = View.VISIBLE
                        tvUnlock.visibility = View.VISIBLE
                        viewApplyActionBg.visibility = View.INVISIBLE
                        tvApply.visibility = View.INVISIBLE
                        ivApplyComplete.visibility = View.INVISIBLE
                        ivArrow.visibility = View.VISIBLE
                        bgUnlock.visibility = View.VISIBLE
                        tvUnlockBar.visibility = View.VISIBLE
                    }
                }

                ApplyStatus.APPLY -> {
                    with(binding) {
                        progressLoading.visibility = View.GONE
                        viewUnlockBg.visibility = View.GONE
                        tvUnlock.visibility = View.GONE
                        viewApplyActionBg.visibility = View.VISIBLE
                        tvApply.visibility = View.VISIBLE
                        ivApplyComplete.visibility = View.INVISIBLE
                        ivArrow.visibility = View.GONE
                        bgUnlock.visibility = View.GONE
                        tvUnlockBar.visibility = View.GONE
                        progressUnlockBar.visibility = View.GONE
                    }
                }

                // The progressLoading spinner takes the place of tvApply. viewApplyActionBg and
                // ivApplyComplete keep their previous visibility.
                ApplyStatus.APPLYING -> {
                    with(binding) {
                        viewUnlockBg.visibility = View.GONE
                        tvUnlock.visibility = View.GONE
                        tvApply.visibility = View.GONE
                        progressLoading.visibility = View.VISIBLE
                        ivArrow.visibility = View.GONE
                        bgUnlock.visibility = View.GONE
                        tvUnlockBar.visibility = View.GONE
                        progressUnlockBar.visibility = View.GONE
                    }
                }

                ApplyStatus.APPLIED -> {
                    // The animated path runs only when viewModel.isFirstVisit is false and no
                    // applied state was restored. On Android S and later, the views hide after 400
                    // ms and the c_2.N call runs 500 ms after that. The job is kept in downloadJob
                    // so onSaveInstanceState can cancel it midway.
                    if (!viewModel.isFirstVisit && !isApplied) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            downloadJob = lifecycleScope.launch {
                                delay(400L)
                                hideActionViews()
                                delay(500L)
                                com.android.billingclient.api.c_2.N(requireContext())
                            }
                        } else {
                            com.android.billingclient.api.c_2.N(requireContext())
                            hideActionViews()
                        }
                    } else {
                        hideActionViews()
                    }
                }

                else -> {}
            }
        })

        // The loading label is hidden whatever the result. The ad is bound only while the fragment
        // is resumed; otherwise onResume binds it later. A false value hides both the container
        // and its mask.
        activityViewModel.nativeAdLoaded.observe(this) { shouldShowNativeAd ->

            binding.tvAdLoading.visibility = View.GONE

            if (isResumed) {
                if (shouldShowNativeAd) {
                    showNativeAd()
                }
            }
            // Update UI
            if (!shouldShowNativeAd) {
                binding.flAdContainer.visibility = View.GONE
                binding.ivAdMask.visibility = View.GONE
            }
        }

    }

    override fun initData() {

        arguments?.let {
            wallpaper = it.getParcelable("wallpaper")
            position = it.getInt("position", 0)
            wallpaperKey = wallpaper?.key
            wallpaperTitle = wallpaper?.title
        }

        // For example, position 1 gives wallpaper.homescreen.
        previewUrl = if (position == 0) {
            wallpaper?.lockscreen
        } else {
            wallpaper?.homescreen
        }

        binding.process.show()

        // Load preview image
        Glide.with(this)
            .load(g0_2.B(previewUrl))
            .placeholder(R.drawable.wallpaper_placeholder_corners_12dp)
            .listener(ImageLoadListener(this, 1))
            .into(binding.previewIV)

        // A null wallpaper or lock makes this comparison null != 0, which is true, so it counts as
        // locked. Only a lock type of exactly 0 skips the unlock check.
        val needUnlock = wallpaper?.lock?.type != 0
        val applyStatusData = viewModel.applyStatusData
        val currentStatus = applyStatusData.value?.peekContent()
        // Choosing the starting status: an existing APPLIED is posted again as a fresh event. A
        // locked wallpaper shows APPLY if it is unlocked under its key with either the position
        // string or the title; otherwise it shows UNLOCK. For example, a locked wallpaper not
        // unlocked for "0" but unlocked under its title gets APPLY.
        if (currentStatus != ApplyStatus.APPLIED) {
            if (needUnlock && !viewModel.isUnlocked(wallpaperKey, position.toString())) {
                if (viewModel.isUnlocked(wallpaperKey, wallpaperTitle)) {
                    applyStatusData.value = ObjectHolder(ApplyStatus.APPLY)
                } else {
                    applyStatusData.value = ObjectHolder(ApplyStatus.UNLOCK)
                }
            } else {
                applyStatusData.value = ObjectHolder(ApplyStatus.APPLY)
            }
        } else {
            applyStatusData.value = ObjectHolder(ApplyStatus.APPLIED)
        }

        // Users who bought ad removal never see the reward-ad unlock bar.
        if (SubscribeManager.isRemoveAdsPurchased()) {
            binding.bgUnlock.visibility = View.GONE
            binding.tvUnlockBar.visibility = View.GONE
            binding.ivArrow.visibility = View.GONE
        }

        initState()

    }

    private fun initState() {
        with(binding) {

            // There are two unlock entry points. The background passes false, which swaps tvUnlock
            // for progressBar. The card passes true, which swaps the bar label and arrow for
            // progressUnlockBar.
            viewUnlockBg.setOnClickListener {
                unlockWithRewardAd(false)
            }

            cardView.setOnClickListener {
                unlockWithRewardAd(true)
            }

            tvApply.setOnClickListener {
                // Disabling the button keeps a second download from starting. Both failure paths
                // in downloadAndApplyWallpaper enable it again.
                viewModel.updateApplyStatus(ApplyStatus.APPLYING)
                setApplyEnabled(false)
                downloadAndApplyWallpaper()
            }

            ivPreview.setOnClickListener {
                // Consumes taps on the preview.
            }
        }
    }

    /**
     * True while either reward-ad spinner is visible, meaning a reward-ad load started by
     * unlockWithRewardAd is in progress.
     */
    fun isAdShown(): Boolean {
        return binding.progressUnlockBar.isShown || binding.progressBar.isShown
    }

    fun setApplyEnabled(enabled: Boolean) {
        binding.tvApply.isEnabled = enabled
    }


    fun showNativeAd() {
        // Only a NativeAd or a MaxAdHolder is bound; a null or other value leaves adLayout as it
        // is.
        when (val data = activityViewModel.nativeAd) {
            is NativeAd -> {
                ApplyNativeAdBinder.bindNativeItem(
                    binding.adLayout,
                    NativeItem(data)
                )
            }

            is MaxAdHolder -> {
                ApplyNativeAdBinder.bindNativeItem(
                    binding.adLayout,
                    MaxNativeItem(data)
                )
            }
        }
    }

    fun unlockWithRewardAd(isUnlockReward: Boolean) {


        // With no network, the method shows a toast and returns before any spinner is shown, so
        // the labels stay visible.
        if (!NetworkUtils.isNetworkAvailable(requireContext())) {
            Analytics.showToast(this, R.string.network_error)
            return
        }

        AdPlacement3.apply {
            // The listener is set again on every call, so the shared placement's callbacks reach
            // this fragment instance.
            this.adLoadListener = this@WallpaperscreenFragment.adLoadListener

            // A loaded ad goes through the subscription gate; otherwise the matching label is
            // swapped for a spinner before the load starts.
            if (isLoaded()) {
                SubscriptionGatedAd.canShowFor(this, requireActivity())
            } else {
                if (!isUnlockReward) {
                    binding.tvUnlock.gone()
                    binding.progressBar.show()
                } else {
                    binding.tvUnlockBar.gone()
                    binding.ivArrow.gone()
                    binding.progressUnlockBar.show()
                }
                this.load(requireActivity())
            }
        }
    }

    private fun downloadAndApplyWallpaper() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher. A missing URL for the chosen position gives a null file
            // and takes the failure path below.
            val imageFile: File? = when (position) {
                0 -> wallpaper?.lockscreen?.let { WallpaperHelper.downloadImage(requireContext(), it) }
                1 -> wallpaper?.homescreen?.let { WallpaperHelper.downloadImage(requireContext(), it) }
                else -> return@launch
            }

            // On failure, the fragment shows the custom toast, returns to APPLY and enables the
            // button again, all on the main thread.
            if (imageFile == null) {
                withContext(Dispatchers.Main) {
                    showSetFailedToast(requireContext())
                    viewModel.updateApplyStatus(ApplyStatus.APPLY)
                    setApplyEnabled(true)
                }
                return@launch
            }

            // Position 0 sets only the lock-screen wallpaper, and position 1 sets only the
            // home-screen (system) wallpaper.
            val success = WallpaperHelper.setWallpaper(
                requireContext(),
                imageFile,
                if (position == 0) WallpaperManager.FLAG_LOCK else WallpaperManager.FLAG_SYSTEM
            )

            if (success) {
                // The analytics event is logged only when the wallpaper has a title; the event
                // name depends on the screen that was set.
                wallpaper?.title?.let { title ->
                    Analytics.logEvent(
                        Bundle().apply {
                            putString("name", title)
                        },
                        if (position == 0) "w_theme_lockscreen" else "w_theme_homescreen",
                        "apply"
                    )
                }
                // LiveData's value setter must run on the main thread, so the status writes switch
                // back from IO. isFirstVisit is set true only if applyStatusData held no value,
                // and the APPLIED observer reads this flag.
                withContext(Dispatchers.Main) {
                    viewModel.isFirstVisit = viewModel.applyStatusData.value == null
                    viewModel.applyStatusData.value = ObjectHolder(ApplyStatus.APPLIED)
                }
            } else {
                withContext(Dispatchers.Main) {
                    viewModel.updateApplyStatus(ApplyStatus.APPLY)
                    setApplyEnabled(true)
                }
            }
        }
    }


    /**
     * Shows the failure message with the custom_toast layout, inflated without a parent, in place
     * of the default toast view.
     */
    private fun showSetFailedToast(context: Context) {
        val text = resources.getString(R.string.wallpaper_set_failed)
        with(context) {
            val inflater = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            val layout = inflater.inflate(R.layout.custom_toast, null)

            val toastText = layout.findViewById<TextView>(R.id.custom_toast_text)
            toastText.text = text

            val toast = Toast(context)
            toast.view = layout
            toast.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When the saved state shows a download job was cancelled while saving, the pending c_2.N
        // call runs here. isApplied is also restored so the APPLIED observer skips the delayed
        // sequence.
        if (savedInstanceState != null) {
            isApplied = savedInstanceState.getBoolean("isApplied", false)
            val needOpen = savedInstanceState.getBoolean("needOpen", false)
            if (needOpen) {
                com.android.billingclient.api.c_2.N(requireContext())
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (activityViewModel.nativeAd != null) {
            // An empty adLayout means no ad has been bound yet, for example because the ad arrived
            // while the fragment was not resumed.
            if (binding.adLayout.childCount == 0) {
                showNativeAd()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Records whether the current status is APPLIED. A still-running delayed APPLIED job is
        // cancelled, and "needOpen" records that its c_2.N call has not run yet.
        outState.putBoolean("isApplied", viewModel.applyStatus.value?.peekContent() == ApplyStatus.APPLIED)
        if (downloadJob?.isActive == true) {
            downloadJob?.cancel()
            outState.putBoolean("needOpen", true)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = WallpaperScreenBinding.inflate(inflater)

    companion object {

        // Sets the final applied look: the action background and the completion icon stay visible,
        // and every other action view is GONE. As an extension inside the companion, the fragment
        // calls it as plain hideActionViews().
        fun WallpaperscreenFragment.hideActionViews() {
            with(binding) {
                progressLoading.visibility = View.GONE
                viewUnlockBg.visibility = View.GONE
                tvUnlock.visibility = View.GONE
                viewApplyActionBg.visibility = View.VISIBLE
                tvApply.visibility = View.GONE
                ivApplyComplete.visibility = View.VISIBLE
                ivArrow.visibility = View.GONE
                bgUnlock.visibility = View.GONE
                tvUnlockBar.visibility = View.GONE
                progressUnlockBar.visibility = View.GONE
            }
        }

    }
}
