/*
 * Shows a dialog that applies the wallpaper passed in its arguments and reports the outcome to the
 * fragment that opened it. In onViewCreated the dialog reads its arguments, configures the view
 * model and turns the user's choice into a view-model call. The view model answers with events.
 * For live wallpapers the dialog either reports success at once or launches a live-wallpaper
 * intent through an activity-result launcher. Every outcome that reaches handleSetAsResult is
 * posted under "set_as_request" before the dialog dismisses itself. A native ad is shown below the
 * choices unless remove-ads has been purchased.
 */
package com.valvobex.wallpaper.ui.setas

import android.app.Activity
import android.content.ComponentName
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle

import analytics.Analytics

import app.json.WallpaperConfigStore

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.google.android.gms.ads.nativead.NativeAd
import com.valvobex.gwp.GravityWallpaperSettings
import com.valvobex.videowallpaper.VideoWallpaperService
import com.kk.parallax.threed.wallpaper.ParallaxWallpaperService
import com.valvobex.gwp.GravityWallpaperService
import com.valvobex.animwallpaper.AnimWallpaperService
import com.unity3d.player.UnityWallpaperService
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.AnimWallpaper
import com.valvobex.wallpaper.data.model.GravityWallpaper
import com.valvobex.wallpaper.data.model.MaxNativeItem
import com.valvobex.wallpaper.data.model.NativeItem
import com.valvobex.wallpaper.data.model.ParallaxWallpaper
import com.valvobex.wallpaper.data.model.UnityWallpaper
import com.valvobex.wallpaper.data.model.VideoWallpaper
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.args.WallpaperArgs
import com.valvobex.wallpaper.misc.ad.NativeAdManager
import com.valvobex.wallpaper.misc.ad.NativeAdBinder
import com.valvobex.wallpaper.misc.ad.AppOpenAdManager
import com.valvobex.wallpaper.ui.base.BaseDialogFragment
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager

import com.valvobex.wallpaper.misc.config.RemoteConfig

import databinding.DialogWallpaperSetAsBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ads.MaxAdHolder
import com.valvobex.view.gone
import com.valvobex.view.show
import com.valvobex.wallpaper.misc.util.autoCleared
import androidx.transition.getViewModelFactory
import androidx.transition.getWallpaperInfo
import androidx.transition.launchSafely
import androidx.transition.setClickListener
import androidx.lifecycle.lifecycleScope

class DialogWallpaperSetAsFragment : BaseDialogFragment() {

    companion object {
        /**
         * Construction is delegated to newSetAsDialog with the given args; onViewCreated later
         * reads them back under "arguments_args".
         */
        fun newInstance(args: WallpaperArgs): DialogWallpaperSetAsFragment = retrofit2.a.newSetAsDialog(args)
    }

    /**
     * Taken from the arguments in onViewCreated and given to the view model. It is null when no
     * arguments were supplied, and then the analytics report in handleLiveWallpaperResult is
     * skipped.
     */
    var wallpaper: Wallpaper? = null
    val viewModel: WallpaperSetAsViewModel by viewModels { getViewModelFactory() }
    var args: WallpaperArgs? = null
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    var binding: DialogWallpaperSetAsBinding by autoCleared()
    /**
     * Set to true when the gravity path is taken. handleSetAsResult saves the gravity settings
     * only if this flag and success are both true, and it always resets the flag afterwards.
     */
    var gwpActivated: Boolean = false

    /**
     * Results of this launcher go to a SetAsResultListener built with index 0. The anim launcher
     * below uses index 1.
     */
    val liveWallpaperLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), SetAsResultListener(this, 0)
    )

    val animWallpaperLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), SetAsResultListener(this, 1)
    )

    /**
     * Read once when the fragment is constructed. Only the remote value "1" enables the success
     * page; any other value disables it.
     */
    val showSuccessPage = RemoteConfig.getString("set_success_page") == "1"

    /**
     * Saves gravity settings only when the gravity flag is set and the result is a success, then
     * notifies the view model. It then builds the result bundle, posts it and dismisses. For
     * example, with success=true, no rate dialog due and the success-page flag on, the bundle is
     * {set_as_result=true, subsequent_page="show_set_wallpaper_success"}. The rate dialog takes
     * precedence over the success page, and a failure never carries subsequent_page.
     */
    fun handleSetAsResult(success: Boolean) {
        if (gwpActivated) {
            if (success) {
                GravityWallpaperSettings.saveSettings(requireContext().applicationContext)
            }
            gwpActivated = false
        }
        if (success) {
            viewModel.onWallpaperSetSuccessful(wallpaper)
        } else {
            viewModel.onWallpaperSetCancelled(wallpaper)
        }
        val bundle = bundleOf("set_as_result" to success)
        if (success) {
            if (WallpaperSetAsViewModel.shouldShowRateDialog()) {
                bundle.putString("subsequent_page", "show_set_rate_dialog")
            } else if (showSuccessPage) {
                bundle.putString("subsequent_page", "show_set_wallpaper_success")
            }
        }
        // The result is posted before dismissing, so the listener registered for "set_as_request"
        // receives it.
        setFragmentResult("set_as_request", bundle)
        AppHelpers.dismissIfAdded(this)
    }

    fun handleLiveWallpaperResult(resultCode: Int) {
        // Only RESULT_OK counts as success; a cancelled chooser or any other code is reported as a
        // failure.
        val success = resultCode == Activity.RESULT_OK
        handleSetAsResult(success)
        // The toast appears only when the success page is disabled.
        if (success && !showSuccessPage) {
            Toast.makeText(
                requireContext().applicationContext,
                R.string.wallpaper_set_success_msg,
                Toast.LENGTH_SHORT
            ).show()
        }
        // Live-wallpaper outcomes are always reported with the target label "both".
        wallpaper?.let { Analytics.reportSetAs(it, viewModel.sourcePage, "both", if (success) "ok" else "fail") }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog has no frame and uses the transparent fullscreen style.
        setStyle(STYLE_NO_FRAME, R.style.TransparentFullscreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogWallpaperSetAsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Destroys the Max native ad held by adHolder, if any, and removes the ad listener, whose
        // callback in onViewCreated reads binding.
        adHolder?.maxNativeItem?.nativeAd?.destroy()
        NativeAdManager.removeAdListener()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // An app-open ad is preloaded on every resume.
        AppOpenAdManager.preload(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taps outside the dialog do not close it, but back still cancels it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(true)

        dialog?.window?.let { AppHelpers.setStatusBarColor(it, 0) }

        // When no arguments are present, source becomes an empty string and wallpaper stays null.
        args = arguments?.getParcelable("arguments_args")
        source = args?.source ?: ""
        wallpaper = args?.wallpaper

        viewModel.sourcePage = source
        viewModel.selectedWallpaper = wallpaper

        // Live-wallpaper types, and devices below Android 7.0 (API 24), get the single action
        // instead of the three-way selector.
        val hideSomeActions = wallpaper is VideoWallpaper ||
                wallpaper is ParallaxWallpaper ||
                wallpaper is GravityWallpaper ||
                wallpaper is AnimWallpaper ||
                wallpaper is UnityWallpaper ||
                Build.VERSION.SDK_INT < Build.VERSION_CODES.N

        if (hideSomeActions) {
            binding.wheelWallpaperSetAs.gone()
            binding.groupWallpaperSetAs.show()
        } else {
            binding.wheelWallpaperSetAs.show()
            binding.groupWallpaperSetAs.gone()
            binding.wheelWallpaperSetAs.setData(
                listOf(
                    getString(R.string.set_as_both),
                    getString(R.string.set_as_wallpaper),
                    getString(R.string.set_as_screenlock)
                )
            )
            // The wheel starts on position 1, the plain wallpaper entry.
            binding.wheelWallpaperSetAs.setSelectedItemPosition(1, false)
        }

        binding.closeIcon.setClickListener { AppHelpers.dismissIfAdded(this) }

        binding.actionText.setClickListener {
            if (hideSomeActions) {
                viewModel.applyWallpaper(requireContext())
            } else {
                // Position 0 calls setWallpaperDefault, position 2 calls setWallpaperLockScreen,
                // and any other position (normally 1) calls applyWallpaper.
                when (binding.wheelWallpaperSetAs.getCurrentItemPosition()) {
                    0 -> viewModel.setWallpaperDefault(requireContext())
                    2 -> viewModel.setWallpaperLockScreen(requireContext())
                    else -> viewModel.applyWallpaper(requireContext())
                }
            }
        }

        viewModel.setSuccessEvent.observe(viewLifecycleOwner, EventObserver {
            val activity = requireActivity()
            val serviceClass = VideoWallpaperService::class
            // already the active live wallpaper of this app
            val isWallpaperService = try {
                val wi = activity.getWallpaperInfo()
                wi != null && TextUtils.equals(wi.getPackageName(), activity.getPackageName()) &&
                        TextUtils.equals(wi.getServiceName(), serviceClass.qualifiedName)
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
            if (isWallpaperService) {
                // When the service is already active, no chooser is launched and success is
                // reported directly.
                handleLiveWallpaperResult(Activity.RESULT_OK)
            } else {
                val intent = com.google.android.exoplayer2.a.c(
                    "android.service.wallpaper.CHANGE_LIVE_WALLPAPER",
                    "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                    ComponentName(requireContext().applicationContext, VideoWallpaperService::class.java)
                )
                // Otherwise the built intent, which names the video service component, is started,
                // and its outcome returns through the launcher.
                liveWallpaperLauncher.launchSafely(intent)
            }
        })

        viewModel.setParallaxWallpaperEvent.observe(viewLifecycleOwner, EventObserver {
            val activity = requireActivity()
            val serviceClass = ParallaxWallpaperService::class
            val isWallpaperService = try {
                val wi = activity.getWallpaperInfo()
                wi != null && TextUtils.equals(wi.getPackageName(), activity.getPackageName()) &&
                        TextUtils.equals(wi.getServiceName(), serviceClass.qualifiedName)
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
            if (isWallpaperService) {
                handleLiveWallpaperResult(Activity.RESULT_OK)
            } else {
                val intent = com.google.android.exoplayer2.a.c(
                    "android.service.wallpaper.CHANGE_LIVE_WALLPAPER",
                    "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                    ComponentName(requireContext().applicationContext, ParallaxWallpaperService::class.java)
                )
                liveWallpaperLauncher.launchSafely(intent)
            }
        })

        viewModel.setGravityWallpaperEvent.observe(viewLifecycleOwner, EventObserver {
            val activity = requireActivity()
            val serviceClass = GravityWallpaperService::class
            val isWallpaperService = try {
                val wi = activity.getWallpaperInfo()
                wi != null && TextUtils.equals(wi.getPackageName(), activity.getPackageName()) &&
                        TextUtils.equals(wi.getServiceName(), serviceClass.qualifiedName)
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
            if (isWallpaperService) {
                // In this branch the flag is set before handleLiveWallpaperResult, so the gravity
                // settings are saved during that call.
                gwpActivated = true
                handleLiveWallpaperResult(Activity.RESULT_OK)
            } else {
                val intent = com.google.android.exoplayer2.a.c(
                    "android.service.wallpaper.CHANGE_LIVE_WALLPAPER",
                    "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                    ComponentName(requireContext().applicationContext, GravityWallpaperService::class.java)
                )
                liveWallpaperLauncher.launchSafely(intent)
                // Setting the flag after the launch still works, because the result arrives later
                // through the launcher callback.
                gwpActivated = true
            }
        })

        viewModel.setAnimWallpaperEvent.observe(viewLifecycleOwner, EventObserver {
            val activity = requireActivity()
            val serviceClass = AnimWallpaperService::class
            val isWallpaperService = try {
                val wi = activity.getWallpaperInfo()
                wi != null && TextUtils.equals(wi.getPackageName(), activity.getPackageName()) &&
                        TextUtils.equals(wi.getServiceName(), serviceClass.qualifiedName)
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
            if (isWallpaperService) {
                // When the anim service is already active, its config is persisted before success
                // is reported.
                WallpaperConfigStore.persistConfig(requireContext().applicationContext)
                handleLiveWallpaperResult(Activity.RESULT_OK)
            } else {
                val intent = com.google.android.exoplayer2.a.c(
                    "android.service.wallpaper.CHANGE_LIVE_WALLPAPER",
                    "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                    ComponentName(requireContext().applicationContext, AnimWallpaperService::class.java)
                )
                // The anim path uses its own launcher, so its result is handled by the listener
                // with index 1.
                animWallpaperLauncher.launchSafely(intent)
            }
        })

        viewModel.setUnityWallpaperEvent.observe(viewLifecycleOwner, EventObserver {
            // Unity wallpapers skip the active-service check and always launch the intent.
            val intent = com.google.android.exoplayer2.a.c(
                "android.service.wallpaper.CHANGE_LIVE_WALLPAPER",
                "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                ComponentName(requireContext().applicationContext, UnityWallpaperService::class.java)
            )
            liveWallpaperLauncher.launchSafely(intent)
        })

        viewModel.showLoadingEvent.observe(viewLifecycleOwner, EventObserver {
            binding.loadingView.visibility = View.VISIBLE
            // INVISIBLE keeps the layout's size while the loading view covers the area.
            binding.actionText.visibility = View.INVISIBLE
            binding.wheelWallpaperSetAs.visibility = View.INVISIBLE
            binding.groupWallpaperSetAs.visibility = View.INVISIBLE
        })

        // Delivers the outcome of the non-live path. handleSetAsResult runs first, so the
        // dismissal is already requested when the toast appears and the loading view is hidden.
        viewModel.setResultEvent.observe(viewLifecycleOwner, EventObserver { result: SetAsResult ->
            handleSetAsResult(result.success)
            if (result.showToast) {
                val message = if (result.success) R.string.wallpaper_set_success_msg else R.string.wallpaper_set_error_msg
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
            binding.loadingView.visibility = View.GONE
        })

        lifecycleScope.launch(Dispatchers.Main) {
            // Ads are loaded only while the fragment is not being removed, and only when adLayout
            // holds no ad view yet.
            if (!isRemoving) {
                if (SubscribeManager.isRemoveAdsPurchased()) {
                    binding.adContainer.visibility = View.GONE
                } else if (binding.adLayout.childCount <= 0) {
                    // An already loaded ad is shown at once. Otherwise a listener is registered
                    // and a load is started, and showNativeAd runs when the load completes.
                    if (NativeAdManager.isLoaded()) {
                        showNativeAd()
                    } else {
                        NativeAdManager.setOnAdLoadedListener { showNativeAd() }
                        NativeAdManager.load(requireActivity())
                    }
                }
            }
        }
    }

    /**
     * Taken from the arguments and forwarded to the view model's sourcePage for analytics.
     */
    var source: String = ""
    /**
     * Binder for the currently displayed ad; onDestroyView destroys its Max native ad.
     */
    var adHolder: NativeAdBinder? = null

    /**
     * Hides the placeholder first, even when remove-ads is purchased. It binds only when adLayout
     * is empty and the fragment is at least STARTED, because the load listener may fire while the
     * fragment is stopped. Ad objects other than NativeAd or MaxAdHolder bind nothing.
     */
    fun showNativeAd() {
        binding.adPlaceholder.visibility = View.GONE
        if (SubscribeManager.isRemoveAdsPurchased()) {
            return
        }
        if (binding.adLayout.childCount < 1) {
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                return
            }
            when (val data = NativeAdManager.getAd()) {
                is NativeAd -> {
                    adHolder = NativeAdBinder().also { holder ->
                        holder.bindNativeAd(binding.adLayout, NativeItem(data))
                    }
                }
                is MaxAdHolder -> {
                    adHolder = NativeAdBinder().also { holder ->
                        holder.bindMaxNativeAd(binding.adLayout, MaxNativeItem(data))
                    }
                }
            }
            // Failures while relabelling the call-to-action view are swallowed, so a layout
            // without adCta does not crash.
            runCatching<Unit> {
                binding.adLayout.findViewById<TextView?>(R.id.adCta)?.text = "APPLY"
            }
            // After each ad is shown, the next one is loaded for a later dialog.
            NativeAdManager.load(requireActivity())
        }
    }
}
