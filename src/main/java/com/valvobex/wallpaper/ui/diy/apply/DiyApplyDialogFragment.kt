/*
 * Takes the DIY wallpaper passed as a Parcelable argument, hands the chosen target to
 * DiyApplyViewModel through ApplyClickListener, and reacts to the view model's events. The video,
 * 4D and gravity success events go to openLivePicker. The picker's outcome, like the plain result
 * event, ends in finishApply, which saves the gravity settings when due and dismisses the dialog.
 * The gravityPending flag links the gravity event to the picker's later result. A native ad is
 * loaded unless ads were bought off.
 */
package com.valvobex.wallpaper.ui.diy.apply

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.kk.parallax.threed.wallpaper.ParallaxWallpaperService
import com.valvobex.gwp.GravityWallpaperService
import com.valvobex.gwp.GravityWallpaperSettings
import com.valvobex.videowallpaper.VideoWallpaperService
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.diy.DiyWallpaper
import com.valvobex.wallpaper.databinding.WallpaperSetAsFragmentBinding
import com.valvobex.wallpaper.misc.ad.NativeAdManager
import com.valvobex.wallpaper.ui.base.BaseDialogFragment
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import com.valvobex.ad.loader.AdEventHandler
import kotlin.reflect.KClass
import com.valvobex.view.gone
import com.valvobex.view.show
import com.valvobex.wallpaper.misc.util.autoCleared
import androidx.transition.getWallpaperInfo
import androidx.transition.launchSafely

/**
 * The plain set-as dialog of a DIY (remote `wallpaper_set_native` neither "1" nor "2"): a static
 * DIY goes on the home screen, the lock screen or both; a live one (video, 4D, gravity) hands its
 * data to its wallpaper service and opens the system live wallpaper picker on it.
 */
class DiyApplyDialogFragment : BaseDialogFragment() {
    private val viewModel: DiyApplyViewModel by viewModels()
    var binding: WallpaperSetAsFragmentBinding by autoCleared()
    /**
     * Set only when the gravity success event opens the picker, and cleared in every finishApply,
     * so only the gravity path ever saves settings.
     */
    private var gravityPending = false

    /**
     * The launcher is registered as a field, so it exists before the fragment starts, as the
     * Activity Result API requires.
     */
    private val liveWallpaperLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleResultCode(it.resultCode) }

    /**
     * Exposes the private view model to code outside this class.
     */
    fun viewModel(): DiyApplyViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.TransparentFullscreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WallpaperSetAsFragmentBinding.inflate(inflater, container, false)
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives null. The view model then holds null, live is false, and all
        // three entries stay visible.
        val wallpaper = arguments?.getParcelable<DiyWallpaper>("arguments_args")
        viewModel.wallpaper = wallpaper
        // A live DIY has one way to be set, so the home screen entry alone stays.
        val live = wallpaper?.isLiveWallpaper == true
        binding.setAsScreenlockTV.isVisible = !live
        binding.setAsScreenlockDivider.isVisible = !live
        binding.setAsBothTV.isVisible = !live
        binding.setAsBothDivider.isVisible = !live
        // The int picks the target: 0 for the wallpaper entry, 1 for the lock screen entry, 2 for
        // both.
        binding.setAsWallpaperTV.setOnClickListener(ApplyClickListener(this, 0))
        binding.setAsScreenlockTV.setOnClickListener(ApplyClickListener(this, 1))
        binding.setAsBothTV.setOnClickListener(ApplyClickListener(this, 2))
        // A tap on the area outside the panel closes the dialog without applying anything.
        binding.touchView.setOnClickListener { AppHelpers.dismissIfAdded(this) }
        if (SubscribeManager.isRemoveAdsPurchased()) {
            binding.adFrame.gone()
        } else {
            NativeAdManager.addListener(AdEventHandler(this, 8))
            NativeAdManager.load(requireActivity())
        }

        // The progress bar is never hidden again here, because every path that ends the apply
        // dismisses the dialog.
        viewModel.startEventData.observe(viewLifecycleOwner, EventObserver { binding.progressBar.show() })
        viewModel.videoSuccessData.observe(viewLifecycleOwner, EventObserver { openLivePicker(VideoWallpaperService::class) })
        viewModel.parallaxSuccessData.observe(viewLifecycleOwner, EventObserver { openLivePicker(ParallaxWallpaperService::class) })
        viewModel.gravitySuccessData.observe(viewLifecycleOwner, EventObserver {
            gravityPending = true
            openLivePicker(GravityWallpaperService::class)
        })
        // The dismiss comes before the toast. The toast uses the application context, so it still
        // shows once the fragment is gone.
        viewModel.resultData.observe(viewLifecycleOwner, EventObserver { result ->
            finishApply(result.success)
            if (result.showToast) toast(result.success)
        })
    }

    /** Opens the system live wallpaper picker on [service], or succeeds when it is set already. */
    private fun openLivePicker(service: KClass<*>) {
        val activity = requireActivity()
        // Any failure while reading the current wallpaper info counts as not active, so the picker
        // opens.
        val active = try {
            val info = activity.getWallpaperInfo()
            // Both the package and the service class must match. The same service from another
            // app, or another service of this app, doesn't count as set.
            info != null && TextUtils.equals(info.packageName, activity.packageName) &&
                TextUtils.equals(info.serviceName, service.qualifiedName)
        } catch (t: Throwable) {
            false
        }
        // Example: if the video service is already the live wallpaper, no picker opens; the code
        // is taken as RESULT_OK, the dialog closes and the success toast shows.
        if (active) {
            handleResultCode(Activity.RESULT_OK)
        } else {
            // ACTION_CHANGE_LIVE_WALLPAPER with the component extra opens the system preview of
            // that service, where the user confirms it.
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(requireContext().applicationContext, service.java)
            )
            liveWallpaperLauncher.launchSafely(intent)
        }
    }

    /** The result of the live wallpaper picker: only RESULT_OK counts as set. */
    fun handleResultCode(code: Int) {
        // Cancel or any other code is a failure: the dialog still closes, but no toast shows.
        val success = code == Activity.RESULT_OK
        finishApply(success)
        if (success) toast(true)
    }

    private fun finishApply(success: Boolean) {
        // The gravity settings are kept only once the gravity service is really set.
        if (gravityPending && success) {
            GravityWallpaperSettings.saveSettings(requireContext().applicationContext)
        }
        // Cleared on every end, so a later result for another type never saves gravity settings.
        gravityPending = false
        AppHelpers.dismissIfAdded(this)
    }

    private fun toast(success: Boolean) {
        Toast.makeText(
            requireContext().applicationContext,
            if (success) R.string.wallpaper_set_success_msg else R.string.wallpaper_set_error_msg,
            Toast.LENGTH_SHORT
        ).show()
    }
}
