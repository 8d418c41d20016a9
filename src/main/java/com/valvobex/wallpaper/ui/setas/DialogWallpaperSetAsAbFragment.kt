/*
 * Shows a non-draggable bottom-sheet dialog that applies the wallpaper passed in its arguments and
 * reports the outcome to its parent as a fragment result. Button taps go to
 * WallpaperSetAsViewModel, which answers with one-shot events. For each live wallpaper kind, the
 * fragment reports success at once if the app's matching service is already the active live
 * wallpaper; otherwise it opens the system live-wallpaper picker through an activity-result
 * launcher. The direct paths and the view model's result event all end in sendSetAsResult, which
 * records success or cancel, chooses a follow-up page, posts the "set_as_request" result and
 * dismisses the dialog. While visible, a native ad fills the ad card unless ad removal was
 * purchased.
 */
package com.valvobex.wallpaper.ui.setas

import analytics.Analytics
import android.app.Activity
import android.app.WallpaperInfo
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
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.kk.parallax.threed.wallpaper.ParallaxWallpaperService
import com.unity3d.player.UnityWallpaperService
import com.valvobex.animwallpaper.AnimWallpaperService
import com.valvobex.gwp.GravityWallpaperService
import com.valvobex.gwp.GravityWallpaperSettings
import com.valvobex.videowallpaper.VideoWallpaperService
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.AnimWallpaper
import com.valvobex.wallpaper.data.model.GravityWallpaper
import com.valvobex.wallpaper.data.model.ParallaxWallpaper
import com.valvobex.wallpaper.data.model.UnityWallpaper
import com.valvobex.wallpaper.data.model.VideoWallpaper
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.args.WallpaperArgs
import com.valvobex.wallpaper.misc.ad.AppOpenAdManager
import com.valvobex.wallpaper.misc.ad.NativeAdManager
import com.valvobex.wallpaper.ui.base.BaseFragment
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import com.valvobex.wallpaper.misc.config.RemoteConfig
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.SetAsDialogBinding
import kotlin.reflect.KClass
import androidx.fragment.app.setFragmentResult
import app.json.WallpaperConfigStore
import com.valvobex.view.gone
import com.valvobex.view.hide
import com.valvobex.view.show
import com.valvobex.wallpaper.misc.util.autoCleared
import androidx.transition.getViewModelFactory
import androidx.transition.getWallpaperInfo
import androidx.transition.launchSafely
import androidx.transition.setClickListener

class DialogWallpaperSetAsAbFragment : BaseFragment() {
    companion object {
        fun newInstance(args: WallpaperArgs): DialogWallpaperSetAsAbFragment = retrofit2.a.newSetAsAbDialog(args)
    }

    /**
     * Gets sourcePage and selectedWallpaper in onViewCreated, before any button can be tapped, so
     * every view model call sees the dialog's wallpaper.
     */
    val viewModel: WallpaperSetAsViewModel by viewModels { getViewModelFactory() }

    /**
     * Set only on the gravity path. It tells sendSetAsResult to save the gravity settings on
     * success and is cleared there, so a later result does not save them again.
     */
    var awaitingSetAsResult = false

    var wallpaper: Wallpaper? = null
    var args: WallpaperArgs? = null
    var source = ""
    var binding: SetAsDialogBinding by autoCleared()

    /**
     * Launchers are registered as field initializers because the Activity Result API requires
     * registration before the fragment is started. The second argument is 0 here and 1 for the
     * anim launcher, and the anim wallpaper picker uses its own launcher.
     */
    val setAsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SetAsAbResultListener(this, 0))

    val animSetAsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SetAsAbResultListener(this, 1))

    /**
     * Read once, when the fragment instance is created. "1" adds the success page as the follow-up
     * and suppresses the success toast in onSetAsActivityResult.
     */
    val isSetSuccessPage = RemoteConfig.getString("set_success_page") == "1"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = SetAsDialogBinding.inflate(inflater, container).apply {
        // binding is autoCleared, so it is usable only between onCreateView and onDestroyView;
        // everything below reaches it through viewLifecycleOwner observers or onResume.
        binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The content view's parent is treated as the bottom-sheet container. runCatching keeps a
        // parent without BottomSheetBehavior from crashing the dialog.
        runCatching {
            val bottomSheet = view.parent as View
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.isDraggable = false
            dialog?.setCanceledOnTouchOutside(false)
        }
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        // With no arguments, source becomes "" and wallpaper null, and the view model receives
        // these same values.
        args = arguments?.getParcelable("arguments_args")
        source = args?.source ?: ""
        wallpaper = args?.wallpaper
        viewModel.also {
            it.sourcePage = source
            it.selectedWallpaper = wallpaper
        }

        // Live wallpaper kinds, and Android versions before 7.0 (the release that added
        // lock-screen flags to WallpaperManager), hide groupSet. This flag also decides whether
        // the loading event may hide that group.
        val shouldHideSomeActions = wallpaper is VideoWallpaper ||
                wallpaper is ParallaxWallpaper ||
                wallpaper is GravityWallpaper ||
                wallpaper is AnimWallpaper ||
                wallpaper is UnityWallpaper ||
                Build.VERSION.SDK_INT < Build.VERSION_CODES.N
        if (shouldHideSomeActions) {
            binding.groupSet.gone()
        } else {
            binding.groupSet.show()
        }

        binding.setAsWallpaperText.setClickListener {
            viewModel.applyWallpaper(requireContext())
        }

        binding.setAsScreenlockText.setClickListener {
            viewModel.setWallpaperLockScreen(requireContext())
        }

        binding.setAsBothText.setClickListener {
            viewModel.setWallpaperDefault(requireContext())
        }

        // Each live kind follows the same pattern. If the app's own service for that kind is the
        // current live wallpaper, no picker is needed and the result counts as OK; otherwise the
        // system picker opens with that service preselected, and the answer comes back through the
        // launcher.
        viewModel.setSuccessEvent.observe(viewLifecycleOwner, EventObserver {
            if (requireActivity().isWallpaperServiceEnable(VideoWallpaperService::class)) {
                onSetAsActivityResult(Activity.RESULT_OK)
            } else {
                val intent =
                    Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                        putExtra(
                            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            ComponentName(
                                requireContext().applicationContext,
                                VideoWallpaperService::class.java
                            )
                        )
                    }
                setAsLauncher.launchSafely(intent)
            }
        })
        viewModel.setParallaxWallpaperEvent.observe(viewLifecycleOwner, EventObserver {
            if (requireActivity().isWallpaperServiceEnable(ParallaxWallpaperService::class)) {
                onSetAsActivityResult(Activity.RESULT_OK)
            } else {
                val intent =
                    Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                        putExtra(
                            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            ComponentName(
                                requireContext().applicationContext,
                                ParallaxWallpaperService::class.java
                            )
                        )
                    }
                setAsLauncher.launchSafely(intent)
            }
        })
        viewModel.setGravityWallpaperEvent.observe(viewLifecycleOwner, EventObserver {
            if (requireActivity().isWallpaperServiceEnable(GravityWallpaperService::class)) {
                // Set before onSetAsActivityResult because that call reaches sendSetAsResult
                // synchronously, and sendSetAsResult reads and then clears the flag.
                awaitingSetAsResult = true
                onSetAsActivityResult(Activity.RESULT_OK)
            } else {
                val intent =
                    Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                        putExtra(
                            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            ComponentName(
                                requireContext().applicationContext,
                                GravityWallpaperService::class.java
                            )
                        )
                    }
                setAsLauncher.launchSafely(intent)
                // The picker's answer arrives later through the launcher, so setting the flag
                // after the launch still happens before the result is handled.
                awaitingSetAsResult = true
            }
        })
        viewModel.setAnimWallpaperEvent.observe(viewLifecycleOwner, EventObserver {
            if (requireActivity().isWallpaperServiceEnable(AnimWallpaperService::class)) {
                // The anim config is persisted here, before success is reported, because this
                // branch never goes through animSetAsLauncher.
                WallpaperConfigStore.persistConfig(requireContext().applicationContext)
                onSetAsActivityResult(Activity.RESULT_OK)
            } else {
                val intent =
                    Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                        putExtra(
                            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            ComponentName(
                                requireContext().applicationContext,
                                AnimWallpaperService::class.java
                            )
                        )
                    }
                animSetAsLauncher.launchSafely(intent)
            }
        })
        // Unlike the other kinds, Unity always opens the picker, with no check for an active
        // service.
        viewModel.setUnityWallpaperEvent.observe(viewLifecycleOwner, EventObserver {
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(
                        requireContext().applicationContext, UnityWallpaperService::class.java
                    )
                )
            }
            setAsLauncher.launchSafely(intent)
        })

        // groupSet is hidden only when it was shown in the first place; for live kinds it is
        // already gone.
        viewModel.showLoadingEvent.observe(viewLifecycleOwner, EventObserver {
            binding.progressBar.show()
            binding.setAsWallpaperText.hide()
            if (!shouldHideSomeActions) {
                binding.groupSet.hide()
            }
        })

        // Handles results reported through the view model's event. A toast is shown only when the
        // event asks for one, with the text chosen by success.
        viewModel.setResultEvent.observe(viewLifecycleOwner, EventObserver {
            sendSetAsResult(it.success)
            if (it.showToast) {
                val msg = if (it.success) R.string.wallpaper_set_success_msg
                else R.string.wallpaper_set_error_msg
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            }
            binding.progressBar.gone()
        })
    }

    override fun onDestroyView() {
        // Removes the listener onResume may have added before the view and binding are released,
        // because that listener calls showAd, which uses binding.
        NativeAdManager.removeAdListener()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (SubscribeManager.isRemoveAdsPurchased()) {
            binding.loadingText.gone()
            binding.adCard.gone()
        } else if (binding.adCard.childCount <= 1) {
            if (NativeAdManager.preloaded()) {
                showAd()
            } else {
                NativeAdManager.addAdListener {
                    showAd()
                }
                NativeAdManager.loadAd(requireActivity())
            }
        }
        AppOpenAdManager.preload(requireActivity())
    }

    // Whether the current live wallpaper is the given service of this app.
    private fun FragmentActivity.isWallpaperServiceEnable(service: KClass<*>): Boolean {
        // A static wallpaper yields null info and so false. Any thrown error also yields false,
        // which sends the caller to the picker. Example: the current live wallpaper is this app's
        // GravityWallpaperService, so the package names match, serviceName equals the qualified
        // class name, and the result is true.
        return try {
            val info: WallpaperInfo? = this.getWallpaperInfo()
            info != null && TextUtils.equals(info.packageName, packageName) &&
                    TextUtils.equals(info.serviceName, service.qualifiedName)
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The bundle always carries "set_as_result". On success, the rate dialog takes precedence over
     * the success page; on failure there is no follow-up page. Example: success, no rate dialog
     * due, set_success_page "1" gives subsequent_page "show_set_wallpaper_success". The dialog is
     * dismissed after the result is posted.
     */
    fun sendSetAsResult(result: Boolean) {
        if (awaitingSetAsResult) {
            if (result) {
                GravityWallpaperSettings.saveSettings(requireContext().applicationContext)
            }
            awaitingSetAsResult = false
        }
        if (result) {
            viewModel.onWallpaperSetSuccessful(wallpaper)
        } else {
            viewModel.onWallpaperSetCancelled(wallpaper)
        }
        val bundle = bundleOf("set_as_result" to result)
        if (result) {
            if (WallpaperSetAsViewModel.shouldShowRateDialog()) {
                bundle.putString("subsequent_page", "show_set_rate_dialog")
            } else if (isSetSuccessPage) {
                bundle.putString("subsequent_page", "show_set_wallpaper_success")
            }
        }
        setFragmentResult("set_as_request", bundle)
        AppHelpers.dismissIfAdded(this)
    }

    fun onSetAsActivityResult(resultCode: Int) {
        // Only RESULT_OK counts as success; RESULT_CANCELED or any other code is reported as
        // failure.
        val result = resultCode == Activity.RESULT_OK
        sendSetAsResult(result)
        // The success toast appears only when the success page is not the chosen follow-up; a rate
        // dialog can still follow it.
        if (result && !isSetSuccessPage) {
            Toast.makeText(
                requireContext().applicationContext,
                R.string.wallpaper_set_success_msg,
                Toast.LENGTH_SHORT
            ).show()
        }
        // With no wallpaper, analytics is skipped by the early return, after the result has
        // already been sent.
        Analytics.logSetWallpaperResult(
            wallpaper ?: return,
            viewModel.sourcePage,
            "both",
            if (result) "ok" else "fail"
        )
    }

    /**
     * Shows the ad in binding.adCard, tied to the view lifecycle, and relabels its adCta view as
     * "APPLY" when that view exists. runCatching covers ad layouts that lack it. Loading again
     * afterwards prepares the next ad.
     */
    fun showAd() {
        binding.loadingText.gone()
        NativeAdManager.showAd(binding.adCard, viewLifecycleOwner.lifecycle)
        runCatching {
            binding.adCard.findViewById<TextView>(R.id.adCta)?.text = "APPLY"
        }
        NativeAdManager.loadAd(requireActivity())
    }
}
