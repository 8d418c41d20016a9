/*
 * Applies a DIY wallpaper, passed in the fragment arguments, from a non-draggable bottom-sheet
 * dialog that delegates the actual work to DiyApplyViewModel. For video, parallax and gravity
 * wallpapers, and on any device below API 24, the home/lock/both group is hidden. The view model's
 * success events lead to one of two paths: if the matching live wallpaper service of this app is
 * already active, success is reported at once; otherwise the system live-wallpaper chooser is
 * launched and its result comes back through setWallpaperLauncher. Every outcome ends in
 * finishSetAsWallpaper, which saves gravity settings on success and closes the dialog. A native ad
 * fills the card unless remove-ads has been purchased.
 */
package com.valvobex.wallpaper.ui.diy.apply

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.kk.parallax.threed.wallpaper.ParallaxWallpaperService
import com.valvobex.gwp.GravityWallpaperService
import com.valvobex.gwp.GravityWallpaperSettings as GravityWallpaperStore
import com.valvobex.videowallpaper.VideoWallpaperService
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.diy.DiyGravityWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyParallaxWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyVideoWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyWallpaper
import app.databinding.SetAsDialogBinding as DialogWallpaperSetAsAbBinding
import com.valvobex.wallpaper.misc.ad.AppOpenAdManager
import com.valvobex.wallpaper.misc.ad.NativeAdManager
import com.valvobex.wallpaper.ui.base.BaseFragment
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import androidx.activity.result.contract.ActivityResultContracts
import android.app.WallpaperManager.FLAG_LOCK
import android.app.WallpaperManager.FLAG_SYSTEM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.valvobex.view.gone
import com.valvobex.view.hide
import com.valvobex.view.show
import com.valvobex.wallpaper.misc.util.autoCleared
import androidx.transition.getWallpaperInfo
import androidx.transition.launchSafely
import androidx.transition.setClickListener
import androidx.lifecycle.lifecycleScope

/**
 * Expects a DiyWallpaper parcelable under the "arguments_args" key; the rest of the flow keys off
 * its concrete subtype.
 */
class DialogDiyWallpaperSetAsAbFragment() : BaseFragment() {
    var binding: DialogWallpaperSetAsAbBinding by autoCleared()
    /**
     * Read from the arguments in onViewCreated and handed to the view model before any click
     * listener can fire.
     */
    private var wallpaper: DiyWallpaper? = null

    private val viewModel: DiyApplyViewModel by viewModels()

    /**
     * Only finishSetAsWallpaper clears this flag, so a later non-gravity result can never save
     * gravity settings.
     */
    private var awaitingSetResult = false // set for the gravity wallpaper; its settings are saved once applying succeeds

    /**
     * Registered when the fragment is constructed, because the Activity Result API rejects
     * registration after the fragment has started. RESULT_OK from the chooser counts as success;
     * cancelling or backing out counts as failure but still closes the dialog.
     */
    private val setWallpaperLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        finishSetAsWallpaper(it.resultCode == Activity.RESULT_OK)
    }

    /**
     * The success flag only matters while a gravity apply is pending. The pending flag is reset,
     * and the dialog closed, on every call whatever the outcome.
     */
    private fun finishSetAsWallpaper(success: Boolean) {
        if (awaitingSetResult) {
            if (success) {
                GravityWallpaperStore.saveSettings(requireContext().applicationContext)
            }
            awaitingSetResult = false
        }
        // Both paths close this dialog through AppHelpers.dismissIfAdded.
        AppHelpers.dismissIfAdded(this)
    }

    /**
     * The CTA relabel sits in runCatching and uses a null-safe lookup because the ad layout may
     * lack an adCta view.
     */
    fun showAdLayout() {
        binding.loadingText.gone()
        NativeAdManager.loadInto(binding.adCard, viewLifecycleOwner.lifecycle)
        runCatching {
            binding.adCard.findViewById<TextView>(R.id.adCta)?.text = "APPLY"
        }
        NativeAdManager.show(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogWallpaperSetAsAbBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        // Releases the native ad before the view goes away so it does not outlive the dialog's
        // views.
        NativeAdManager.destroy()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the system wallpaper chooser.
        AppOpenAdManager.show(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BottomSheetBehavior.from throws when the parent is not a bottom-sheet child of a
        // CoordinatorLayout, so this styling is best-effort and a failure here does not stop
        // setup.
        runCatching {
            ((view.parent as View)).apply {
                setBackgroundColor(Color.TRANSPARENT)
                BottomSheetBehavior.from(this).isDraggable = false
            }

            dialog?.setCanceledOnTouchOutside(false)
            dialog?.window?.let { window ->
                AppHelpers.setStatusBarColor(window, 0)
            }
        }
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        // Stays null if the argument is missing. In that case none of the type checks below match,
        // so on API 24+ the home/lock/both group is shown.
        wallpaper = arguments?.getParcelable("arguments_args")
        viewModel.wallpaper = wallpaper
        // Examples: DiyGravityWallpaper on API 30 gives true and the group is gone; a static DIY
        // wallpaper on API 30 gives false and the group is shown; any wallpaper on API 23 gives
        // true.
        var isOnlySetWallpaper = false
        (wallpaper is DiyVideoWallpaper
                || wallpaper is DiyParallaxWallpaper || wallpaper is DiyGravityWallpaper
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.N).let {
            isOnlySetWallpaper = it
            if (it) {
                binding.groupSet.gone()
            } else {
                binding.groupSet.show()
            }

        }
        binding.setAsWallpaperText.setClickListener {
            viewModel.applyByType(requireContext())
        }
        binding.setAsScreenlockText.setClickListener {
            viewModel.applyLockScreen(requireContext())
        }
        binding.setAsBothText.setClickListener {
            // FLAG_SYSTEM or FLAG_LOCK combines both bits, so one call targets both the home and
            // the lock screen.
            viewModel.applyWithTarget(requireContext(), FLAG_SYSTEM or FLAG_LOCK)
        }
        // Checks whether the active live wallpaper is this app's video service, matching both
        // package and service class name. Any exception from the lookup counts as "not set".
        viewModel.videoSuccessData.observe(viewLifecycleOwner, EventObserver {
            val activity = requireActivity()
            val isSetWallpaper = try {
                activity.getWallpaperInfo()?.let {
                    TextUtils.equals(
                        it.packageName,
                        activity.packageName
                    ) && TextUtils.equals(
                        it.serviceName,
                        VideoWallpaperService::class.qualifiedName
                    )
                } ?: false
            } catch (t: Throwable) {
                t.printStackTrace()
                false
            }
            if (isSetWallpaper) {
                // The service is already live, so the chooser is skipped and success is reported
                // straight away.
                onSetWallpaperResult(Activity.RESULT_OK)
            } else {
                // Opens the system chooser with this app's video service preselected; the outcome
                // arrives in setWallpaperLauncher.
                val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                    putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        ComponentName(
                            requireContext().applicationContext,
                            VideoWallpaperService::class.java
                        )
                    )
                }
                setWallpaperLauncher.launchSafely(intent)
            }
        })
        // Same check as the video path, but it also marks a gravity apply as pending so the
        // settings are saved once applying succeeds.
        viewModel.gravitySuccessData.observe(viewLifecycleOwner, EventObserver {
            val activity = requireActivity()
            val isSetWallpaper = try {
                activity.getWallpaperInfo()?.let {
                    TextUtils.equals(
                        it.packageName,
                        activity.packageName
                    ) && TextUtils.equals(
                        it.serviceName,
                        GravityWallpaperService::class.qualifiedName
                    )
                } ?: false
            } catch (t: Throwable) {
                t.printStackTrace()
                false
            }
            if (isSetWallpaper) {
                // Set before onSetWallpaperResult because that call finishes synchronously;
                // setting it afterwards would skip saving the settings.
                awaitingSetResult = true
                onSetWallpaperResult(Activity.RESULT_OK)
            } else {
                val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                    putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        ComponentName(
                            requireContext().applicationContext,
                            GravityWallpaperService::class.java
                        )
                    )
                }
                setWallpaperLauncher.launchSafely(intent)
                // Set after launching is still in time, because the launcher callback runs only
                // after the chooser returns.
                awaitingSetResult = true
            }
        })
        // Same flow as the video path for the parallax service; nothing is saved on success.
        viewModel.parallaxSuccessData.observe(viewLifecycleOwner, EventObserver {
            val activity = requireActivity()
            val isSetWallpaper = try {
                activity.getWallpaperInfo()?.let {
                    TextUtils.equals(
                        it.packageName,
                        activity.packageName
                    ) && TextUtils.equals(
                        it.serviceName,
                        ParallaxWallpaperService::class.qualifiedName
                    )
                } ?: false
            } catch (t: Throwable) {
                t.printStackTrace()
                false
            }
            if (isSetWallpaper) {
                onSetWallpaperResult(Activity.RESULT_OK)
            } else {
                val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                    putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        ComponentName(
                            requireContext().applicationContext,
                            ParallaxWallpaperService::class.java
                        )
                    )
                }
                setWallpaperLauncher.launchSafely(intent)
            }
        })
        // Swaps the buttons for the progress bar while applying. The group is touched only when it
        // was shown in the first place.
        viewModel.startEventData.observe(viewLifecycleOwner, EventObserver {
            binding.progressBar.show()
            binding.setAsWallpaperText.hide()
            if (!isOnlySetWallpaper) {
                binding.groupSet.hide()
            }
        })
        // Closes the dialog first, then shows a toast only if the event asks for one, choosing the
        // success or error message from event.success.
        viewModel.resultData.observe(viewLifecycleOwner, EventObserver { event ->
            val success = event.success
            finishSetAsWallpaper(success)
            if (event.showToast) {
                Toast.makeText(
                    context,
                    if (event.success) R.string.wallpaper_set_success_msg else R.string.wallpaper_set_error_msg,
                    Toast.LENGTH_SHORT
                ).show()
            }
            binding.progressBar.gone()
        })
        // If remove-ads is purchased, both the ad card and its loading text are hidden. Otherwise
        // an ad is placed only when the card is still empty, so it is not loaded twice. A ready ad
        // is shown at once; if none is ready, a listener shows it when it loads.
        lifecycleScope.launch(Dispatchers.Main) {
            if (SubscribeManager.isRemoveAdsPurchased()) {
                binding.loadingText.gone()
                binding.adCard.gone()
            } else if (binding.adCard.childCount <= 0) {
                if (NativeAdManager.isLoaded()) {
                    showAdLayout()
                } else {
                    NativeAdManager.addListener {
                        showAdLayout()
                    }
                    NativeAdManager.show(requireActivity())
                }
            }
        }
    }

    /**
     * Maps the chooser-style result code to a success flag and closes the dialog through
     * finishSetAsWallpaper. It toasts only on success; a failure here is silent.
     */
    fun onSetWallpaperResult(code: Int) {
        val success = code == Activity.RESULT_OK
        finishSetAsWallpaper(success)
        if (success) {
            Toast.makeText(
                requireContext().applicationContext,
                R.string.wallpaper_set_success_msg,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
