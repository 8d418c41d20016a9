/*
 * Runs the set-as dialog: taps go to WallpaperSetAsViewModel, whose events either report a static
 * set result or open the system live wallpaper picker for one of the app's services. Results from
 * the view model and from resultFunc both end in sendResult, which informs the view model, posts
 * set_as_request with the next page and dismisses the dialog. gravityPending ties a gravity picker
 * launch to the result that follows it, and a native ad fills adFrame unless ads are removed.
 */
package com.valvobex.wallpaper.ui.setas

import android.app.Activity
import app.json.WallpaperConfigStore
import android.content.ComponentName
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.unity3d.player.UnityWallpaperService
import com.valvobex.animwallpaper.AnimWallpaperService
import com.valvobex.gwp.GravityWallpaperService
import com.valvobex.gwp.GravityWallpaperSettings
import com.valvobex.videowallpaper.VideoWallpaperService
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.args.WallpaperArgs
import com.valvobex.wallpaper.databinding.WallpaperSetAsFragmentBinding
import com.valvobex.wallpaper.misc.ad.NativeAdManager
import com.valvobex.wallpaper.misc.config.RemoteConfig
import com.valvobex.wallpaper.ui.base.BaseDialogFragment
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import com.kk.parallax.threed.wallpaper.ParallaxWallpaperService
import kotlin.reflect.KClass
import com.valvobex.view.gone
import com.valvobex.view.show
import com.valvobex.wallpaper.misc.util.autoCleared
import androidx.transition.getViewModelFactory
import androidx.transition.getWallpaperInfo
import androidx.transition.launchSafely

/**
 * The plain set-as dialog (remote `wallpaper_set_native` neither "1" nor "2"): home screen, lock
 * screen or both for a static image; a live type goes to the system picker on the app's service.
 */
class WallpaperSetAsFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(args: WallpaperArgs): WallpaperSetAsFragment = retrofit2.a.newSetAsFragment(args)
    }

    /**
     * Scoped to this fragment and built by getViewModelFactory.
     */
    val viewModel: WallpaperSetAsViewModel by viewModels { getViewModelFactory() }
    var binding: WallpaperSetAsFragmentBinding by autoCleared()
    var wallpaper: Wallpaper? = null
    /**
     * Set just before the gravity picker opens and cleared by the next sendResult, so only a
     * gravity result saves GravityWallpaperSettings.
     */
    private var gravityPending = false
    /**
     * Read once when the fragment is constructed; later config changes don't affect this instance.
     */
    private val showSuccessPage = RemoteConfig.getString("set_success_page") == "1"

    /**
     * Registered as property initializers because registerForActivityResult must be called before
     * the fragment is created; each launcher reports to its own WallpaperSetAsResultListener.
     */
    val liveWallpaperLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), WallpaperSetAsResultListener(this, 0)
    )
    val animWallpaperLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), WallpaperSetAsResultListener(this, 1)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.TransparentFullscreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WallpaperSetAsFragmentBinding.inflate(inflater, container, false)
        // The generated bindings attach their own listeners on the first pass: run it now so the
        // listeners below stay.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation graph (old detail pager, daily wallpaper) hands source and wallpaper as
        // two keys.
        val args = arguments?.getParcelable<WallpaperArgs>("arguments_args")
            ?: arguments?.takeIf { it.containsKey("wallpaper") }?.let { WallpaperSetAsFragmentArgs.fromBundle(it) }
                ?.let { WallpaperArgs(it.source, it.wallpaper) }
        // args comes from arguments_args first, else from the navigation keys when wallpaper is
        // present; with neither, wallpaper is null and sourcePage is empty.
        wallpaper = args?.wallpaper
        viewModel.sourcePage = args?.source ?: ""
        viewModel.selectedWallpaper = wallpaper
        binding.setAsWallpaperTV.setOnClickListener(WallpaperSetAsClickListener(this, 0))
        binding.setAsScreenlockTV.setOnClickListener(WallpaperSetAsClickListener(this, 1))
        binding.setAsBothTV.setOnClickListener(WallpaperSetAsClickListener(this, 2))
        binding.touchView.setOnClickListener { AppHelpers.dismissIfAdded(this) }

        viewModel.showLoadingEvent.observe(viewLifecycleOwner, EventObserver {
            binding.progressBar.show()
        })
        // sendResult runs first and dismisses; the toast uses the application context so it does
        // not depend on the dialog.
        viewModel.setResultEvent.observe(viewLifecycleOwner, EventObserver { result: SetAsResult ->
            sendResult(result.success)
            if (result.showToast) {
                Toast.makeText(
                    requireContext().applicationContext,
                    if (result.success) R.string.wallpaper_set_success_msg else R.string.wallpaper_set_error_msg,
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
        viewModel.setSuccessEvent.observe(viewLifecycleOwner, EventObserver { openLivePicker(VideoWallpaperService::class) })
        viewModel.setParallaxWallpaperEvent.observe(viewLifecycleOwner, EventObserver { openLivePicker(ParallaxWallpaperService::class) })
        viewModel.setGravityWallpaperEvent.observe(viewLifecycleOwner, EventObserver {
            // Must be set before openLivePicker: if the service is already active it calls
            // resultFunc at once, and sendResult reads this flag.
            gravityPending = true
            openLivePicker(GravityWallpaperService::class)
        })
        // The anim service uses its own launcher so its result goes to the listener built with 1.
        viewModel.setAnimWallpaperEvent.observe(viewLifecycleOwner, EventObserver { openLivePicker(AnimWallpaperService::class, animWallpaperLauncher) })
        viewModel.setUnityWallpaperEvent.observe(viewLifecycleOwner, EventObserver { openLivePicker(UnityWallpaperService::class) })

        // With remove-ads the frame is hidden and a loaded ad is shown now; otherwise the listener
        // is added before load so a finished load is not missed.
        if (SubscribeManager.isRemoveAdsPurchased()) {
            binding.adFrame.gone()
        } else if (NativeAdManager.isLoaded()) {
            NativeAdManager.loadInto(binding.adFrame, viewLifecycleOwner.lifecycle)
        } else {
            NativeAdManager.addListener(WallpaperAdListener(this, 5))
            NativeAdManager.load(requireActivity())
        }
    }

    /** Opens the system live wallpaper picker on [service], or reports success when it is already set. */
    private fun openLivePicker(service: KClass<*>, launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent> = liveWallpaperLauncher) {
        val activity = requireActivity()
        // Any failure reading the wallpaper info counts as not active, so the picker opens.
        val active = try {
            val info = activity.getWallpaperInfo()
            // Example: for GravityWallpaperService, active means the current live wallpaper has
            // this app's package and serviceName com.valvobex.gwp.GravityWallpaperService; a null
            // info is not active.
            info != null && TextUtils.equals(info.packageName, activity.packageName) &&
                    TextUtils.equals(info.serviceName, service.qualifiedName)
        } catch (e: Throwable) {
            false
        }
        if (active) {
            // The anim picker's result saves the config (WallpaperSetAsResultListener); with no picker it is saved here.
            if (launcher == animWallpaperLauncher) WallpaperConfigStore.persistConfig(requireContext().applicationContext)
            // The service is already set, so this is reported as a picker success without opening
            // the picker.
            resultFunc(Activity.RESULT_OK)
        } else {
            // The two strings are the platform's ACTION_CHANGE_LIVE_WALLPAPER and
            // EXTRA_LIVE_WALLPAPER_COMPONENT values, given with the app's service component.
            val intent = com.google.android.exoplayer2.a.c(
                "android.service.wallpaper.CHANGE_LIVE_WALLPAPER",
                "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                ComponentName(requireContext().applicationContext, service.java)
            )
            launcher.launchSafely(intent)
        }
    }

    /** The result of the live wallpaper picker. */
    fun resultFunc(resultCode: Int) {
        // Only RESULT_OK counts; a cancelled or any other code is reported as a cancelled set.
        val success = resultCode == Activity.RESULT_OK
        sendResult(success)
        // No toast when the success page is on, since that page may follow instead.
        if (success && !showSuccessPage) {
            Toast.makeText(requireContext().applicationContext, R.string.wallpaper_set_success_msg, Toast.LENGTH_SHORT).show()
        }
    }

    private fun sendResult(success: Boolean) {
        if (gravityPending) {
            // Gravity settings are saved only after a successful set, and the flag is then cleared
            // either way.
            if (success) {
                GravityWallpaperSettings.saveSettings(requireContext().applicationContext)
            }
            gravityPending = false
        }
        if (success) {
            viewModel.onWallpaperSetSuccessful(wallpaper)
        } else {
            viewModel.onWallpaperSetCancelled(wallpaper)
        }
        val bundle = bundleOf("set_as_result" to success)
        if (success) {
            // The rate dialog wins over the success page; a failed set carries only
            // set_as_result=false, with no subsequent_page.
            if (WallpaperSetAsViewModel.shouldShowRateDialog()) {
                bundle.putString("subsequent_page", "show_set_rate_dialog")
            } else if (showSuccessPage) {
                bundle.putString("subsequent_page", "show_set_wallpaper_success")
            }
        }
        // The result is set first, before the dialog closes.
        setFragmentResult("set_as_request", bundle)
        AppHelpers.dismissIfAdded(this)
    }
}
