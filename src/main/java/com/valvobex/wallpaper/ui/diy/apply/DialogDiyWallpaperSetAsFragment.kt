/*
 * Shows a dialog where the user picks where a DIY wallpaper goes, then hands the work to
 * DiyApplyViewModel and reacts to its events. Static wallpapers report back through resultData.
 * The video, gravity and parallax types report back through their own success events. For those
 * three, if the app's matching service is not already the live wallpaper, the fragment opens the
 * system live wallpaper chooser and waits for its result code. Both paths end in
 * applyWallpaperResult, which dismisses the dialog. For users without the remove-ads purchase, a
 * native ad is also loaded into adLayout.
 */
package com.valvobex.wallpaper.ui.diy.apply

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.google.android.gms.ads.nativead.NativeAd
import com.kk.parallax.threed.wallpaper.ParallaxWallpaperService
import com.valvobex.gwp.GravityWallpaperService
import com.valvobex.gwp.GravityWallpaperSettings as GravityWallpaperStore
import com.valvobex.videowallpaper.VideoWallpaperService
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.MaxNativeItem
import com.valvobex.wallpaper.data.model.NativeItem
import com.valvobex.wallpaper.data.model.diy.DiyGravityWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyParallaxWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyVideoWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyWallpaper
import com.valvobex.wallpaper.misc.ad.AppOpenAdManager
import com.valvobex.wallpaper.misc.ad.NativeAdBinder
import com.valvobex.wallpaper.misc.ad.NativeAdManager
import com.valvobex.wallpaper.ui.base.BaseDialogFragment
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import databinding.DialogWallpaperSetAsBinding as WallpaperSetAsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ads.MaxAdHolder
import com.valvobex.view.gone
import com.valvobex.view.show
import com.valvobex.wallpaper.misc.util.autoCleared
import androidx.transition.getWallpaperInfo
import androidx.transition.launchSafely
import androidx.transition.setClickListener
import androidx.lifecycle.lifecycleScope

class DialogDiyWallpaperSetAsFragment : BaseDialogFragment() {
    private val viewModel: DiyApplyViewModel by viewModels()
    var binding: WallpaperSetAsBinding by autoCleared()
    /**
     * Read from the arguments under ARGUMENTS_ARGS in onViewCreated; it stays null if no
     * parcelable was stored there.
     */
    private var wallpaper: DiyWallpaper? = null
    /**
     * Kept so that onDestroyView can destroy the Max native ad it wraps.
     */
    private var nativeAdHolder: NativeAdBinder? = null
    /**
     * Only the gravity observer sets this flag. It tells applyWallpaperResult to save the gravity
     * settings on success, and it is cleared after any result.
     */
    private var pendingLiveWallpaperSet = false

    /**
     * Registered as a field initializer so registration happens before the fragment is started.
     * Any code other than RESULT_OK, including a cancel, counts as failure.
     */
    private val setWallpaperLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        onSetWallpaperResult(result.resultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame plus a transparent fullscreen theme, so the layout draws the whole dialog
        // itself.
        setStyle(STYLE_NO_FRAME, R.style.TransparentFullscreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = WallpaperSetAsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Releases the Max native ad if one was bound; nativeAdHolder is null when no ad was
        // shown.
        nativeAdHolder?.maxNativeItem?.nativeAd?.destroy()
        NativeAdManager.removeAdListener()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the system live wallpaper chooser.
        AppOpenAdManager.show(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            // Outside taps are ignored, but back still cancels the dialog.
            setCanceledOnTouchOutside(false)
            setCancelable(true)
        }
        dialog?.window?.apply {
            AppHelpers.setStatusBarColor(this, 0)
        }
        wallpaper = arguments?.getParcelable(ARGUMENTS_ARGS)
        // The view model receives the same instance, possibly null, before any apply call reads
        // it.
        viewModel.wallpaper = wallpaper
        // Live wallpaper types, and devices below API 24 where the lock-screen target flag does
        // not exist, get a single apply action instead of the target wheel.
        val hideSomeActions = (
            wallpaper is DiyVideoWallpaper ||
                wallpaper is DiyParallaxWallpaper ||
                wallpaper is DiyGravityWallpaper ||
                Build.VERSION.SDK_INT < Build.VERSION_CODES.N
            )
        if (hideSomeActions) {
            binding.wheelWallpaperSetAs.gone()
            binding.groupWallpaperSetAs.show()
        } else {
            binding.wheelWallpaperSetAs.show()
            binding.groupWallpaperSetAs.gone()
            val setAsOptions = listOf(
                getString(R.string.set_as_both),
                getString(R.string.set_as_wallpaper),
                getString(R.string.set_as_screenlock),
            )
            binding.wheelWallpaperSetAs.setData(setAsOptions)
            // Wheel positions map to 0 = both, 1 = home, 2 = lock; home is preselected without
            // animation.
            binding.wheelWallpaperSetAs.setSelectedItemPosition(1, false)
        }
        binding.closeIcon.setClickListener {
            AppHelpers.dismissIfAdded(this)
        }
        binding.actionText.setClickListener {
            // When the wheel is hidden, the view model picks the path from the wallpaper's own
            // type.
            if (hideSomeActions) {
                viewModel.applyByType(requireContext())
            } else {
                // Position 1 and any unexpected index fall through to the home-screen branch.
                when (binding.wheelWallpaperSetAs.getCurrentItemPosition()) {
                    0 -> {
                        // both
                        viewModel.applyWithTarget(requireContext(), WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
                    }
                    2 -> {
                        // lock screen
                        viewModel.applyLockScreen(requireContext())
                    }
                    else -> {
                        // home screen
                        viewModel.applyByType(requireContext())
                    }
                }
            }
        }
        // Compares the current live wallpaper's package and service class with this app's video
        // service. Any exception while reading it counts as not running. If it is already running,
        // success is reported at once. Otherwise the chooser opens with the service preselected,
        // and its result code comes back through setWallpaperLauncher.
        viewModel.videoSuccessData.observe(viewLifecycleOwner, EventObserver {
            val activity = requireActivity()
            val isRunning = try {
                val info = activity.getWallpaperInfo()
                info != null && TextUtils.equals(info.packageName, activity.packageName) &&
                    TextUtils.equals(info.serviceName, VideoWallpaperService::class.qualifiedName)
            } catch (t: Throwable) {
                t.printStackTrace()
                false
            }
            if (isRunning) {
                onSetWallpaperResult(Activity.RESULT_OK)
            } else {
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
        // Same check as the video case, but the flag is set in both branches. Whichever result
        // arrives, immediate or from the chooser, then triggers the gravity settings save in
        // applyWallpaperResult.
        viewModel.gravitySuccessData.observe(viewLifecycleOwner, EventObserver {
            val activity = requireActivity()
            val isRunning = try {
                val info = activity.getWallpaperInfo()
                info != null && TextUtils.equals(info.packageName, activity.packageName) &&
                    TextUtils.equals(info.serviceName, GravityWallpaperService::class.qualifiedName)
            } catch (t: Throwable) {
                t.printStackTrace()
                false
            }
            if (isRunning) {
                pendingLiveWallpaperSet = true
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
                // Setting the flag after launch is enough because the launcher result arrives
                // later, not during this call.
                pendingLiveWallpaperSet = true
            }
        })
        // Same flow as the video case, with no pending flag, so no settings are saved.
        viewModel.parallaxSuccessData.observe(viewLifecycleOwner, EventObserver {
            val activity = requireActivity()
            val isRunning = try {
                val info = activity.getWallpaperInfo()
                info != null && TextUtils.equals(info.packageName, activity.packageName) &&
                    TextUtils.equals(info.serviceName, ParallaxWallpaperService::class.qualifiedName)
            } catch (t: Throwable) {
                t.printStackTrace()
                false
            }
            if (isRunning) {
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
        // Hides every control while the view model works; they are never restored because every
        // result dismisses the dialog.
        viewModel.startEventData.observe(viewLifecycleOwner, EventObserver {
            binding.loadingView.isVisible = true
            binding.actionText.isInvisible = true
            binding.wheelWallpaperSetAs.isInvisible = true
            binding.groupWallpaperSetAs.isInvisible = true
        })
        viewModel.resultData.observe(viewLifecycleOwner, EventObserver {
            // Dismisses first; the toast uses the nullable context and the loading view is hidden
            // afterwards.
            applyWallpaperResult(it.success)
            if (it.showToast) {
                Toast.makeText(
                    context,
                    if (it.success) {
                        R.string.wallpaper_set_success_msg
                    } else {
                        R.string.wallpaper_set_error_msg
                    },
                    Toast.LENGTH_SHORT
                ).show()
            }
            binding.loadingView.isVisible = false
        })

        // Runs on the fragment's lifecycleScope, not the view's, on the main thread where binding
        // may be touched.
        this@DialogDiyWallpaperSetAsFragment.lifecycleScope.launch(Dispatchers.Main) {
            if (!isRemoving) {
                // 初始化广告
                if (SubscribeManager.isRemoveAdsPurchased()) {
                    // 会员用户不展示广告
                    binding.adContainer.isGone = true
                } else {
                    // A child in adLayout means an ad is already bound, so nothing is loaded
                    // twice.
                    if (binding.adLayout.childCount > 0) {
                        return@launch
                    }

                    val nativeAdManager = NativeAdManager
                    // A ready ad is bound now; otherwise the listener binds it when loading
                    // finishes.
                    if (nativeAdManager.isLoaded()) {
                        showNativeAd()
                    } else {
                        // The listener shows the ad once loading finishes; onDestroyView removes
                        // it, so a late callback cannot reach the dialog's cleared binding.
                        nativeAdManager.addListener {
                            showNativeAd()
                        }
                        nativeAdManager.show(requireActivity())
                    }
                }
            }
        }
    }

    /**
     * Shared end point for the view model result and the launcher result. Gravity settings are
     * saved only when the flag is pending and the set succeeded. The dialog is dismissed either
     * way.
     */
    private fun applyWallpaperResult(success: Boolean) {
        if (pendingLiveWallpaperSet) {
            if (success) {
                GravityWallpaperStore.saveSettings(requireContext().applicationContext)
            }
            pendingLiveWallpaperSet = false
        }
        AppHelpers.dismissIfAdded(this)
    }

    /**
     * Public entry for result codes. The success toast uses the application context because the
     * dialog is dismissed just before it shows.
     */
    fun onSetWallpaperResult(resultCode: Int) {
        val success = resultCode == Activity.RESULT_OK
        applyWallpaperResult(success)
        if (success) {
            Toast.makeText(
                requireContext().applicationContext,
                R.string.wallpaper_set_success_msg,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun showNativeAd() {
        // The placeholder is hidden before the guards, so it disappears even when no ad ends up
        // bound.
        binding.adPlaceholder.isGone = true

        // 会员用户不展示广告
        if (SubscribeManager.isRemoveAdsPurchased()) {
            return
        }

        if (binding.adLayout.childCount > 0) {
            return
        }

        // A listener callback can arrive while the fragment is below STARTED; no ad is bound then.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        // Only a MaxAdHolder or a NativeAd is bound; any other result leaves adLayout empty.
        when (val adsData = NativeAdManager.runBlockingAd()) {
            is MaxAdHolder -> {
                val binder = NativeAdBinder().apply {
                    val item = MaxNativeItem(adsData as MaxAdHolder)
                    bindMaxNativeAd(binding.adLayout, item)
                }
                nativeAdHolder = binder
            }

            is NativeAd -> {
                val binder = NativeAdBinder().apply {
                    val item = NativeItem(adsData)
                    bindNativeAd(binding.adLayout, item)
                }
                nativeAdHolder = binder
            }
        }

        // The call-to-action label is overridden when the bound layout has an adCta view; the safe
        // call skips layouts without one, and runCatching contains any exception from the lookup.
        runCatching {
            binding.adLayout.findViewById<TextView>(R.id.adCta)?.text = "APPLY"
        }

        // Reached after every bind attempt, including when neither ad type matched.
        NativeAdManager.show(requireActivity())
    }

    companion object {
        /**
         * Key under which the caller stores the DiyWallpaper parcelable.
         */
        private const val ARGUMENTS_ARGS = "arguments_args"
    }
}
