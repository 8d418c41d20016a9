/*
 * Shows one wallpaper in a full-screen dialog with buttons to open its detail or to close. The
 * layout variant is picked once from a remote flag, and every binding access casts to that
 * variant. Once the view exists, the image loads, the buttons get PreviewClickListener codes and
 * an entry ad may fire. Each resume fills an empty ad container unless ads were removed by
 * purchase, and choosing detail posts a fragment result before dismissing.
 */
package com.valvobex.wallpaper.ui.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.databinding.DialogPreviewBinding
import app.databinding.DialogPreviewTestBinding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valvobex.util.isLowRamDevice
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.bumptech.glide.Glide
import com.valvobex.ad.loader.AdEventHandler
import com.valvobex.wallpaper.ActivityTracker
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.icon.fragment.ImageLoadListener
import com.valvobex.wallpaper.misc.ad.AdManager4
import com.valvobex.wallpaper.misc.ad.DetailEnterInterAd as DetailEnterAd
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.base.BaseDialogFragment
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import com.valvobex.wallpaper.misc.config.RemoteConfig
import ads.AdManager
import kotlin.random.Random
import com.valvobex.wallpaper.misc.util.autoCleared
import androidx.transition.isRemoteConfigEnabled
import com.valvobex.wallpaper.misc.report.extra
import com.valvobex.wallpaper.misc.util.AppHelpers

class WallpaperPreviewFragment : BaseDialogFragment() {

    /**
     * The setter is private and onCreateView assigns it, holding one of the two generated binding
     * types.
     */
    var binding: ViewBinding by autoCleared()
        private set
    /**
     * True when the remote flag is off, which selects the test layout; lazy keeps the value fixed
     * for this instance, so the later casts match the inflated binding.
     */
    val isPreviewTest by lazy { !"wallpaper_preview_type".isRemoteConfigEnabled() }


    var wallpaper: Wallpaper? = null
    var source: String? = ""

    companion object {
        fun newPreviewFragment(source: String?, wallpaper: Wallpaper): WallpaperPreviewFragment = retrofit2.a.newPreviewFragment(source, wallpaper)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the dialog is created, which DialogFragment does after onCreate, so
        // that the transparent fullscreen style takes effect.
        setStyle(STYLE_NO_FRAME, R.style.TransparentFullscreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = if (isPreviewTest) {
            DataBindingUtil.inflate<DialogPreviewTestBinding>(
                inflater, R.layout.dialog_preview_test, container, false
            )
        } else {
            DataBindingUtil.inflate<DialogPreviewBinding>(
                inflater, R.layout.dialog_preview, container, false
            )
        }
        return binding.root
    }

    override fun onDestroyView() {
        AdManager4.destroy()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Skipped when ads were removed by purchase or the fragment is being removed, so no ad
        // work starts during dismissal.
        if (!SubscribeManager.isRemoveAdsPurchased()
            && !isRemoving
        ) {
            val childCount = if (isPreviewTest) {
                (binding as DialogPreviewTestBinding).adLayout.childCount
            } else {
                (binding as DialogPreviewBinding).adLayout.childCount
            }
            // A non-empty ad container means an ad is already placed, so resuming again adds no
            // second one.
            if (childCount <= 0) {
                // An ad that is ready is inserted now; otherwise a listener built with this
                // fragment is registered before show is requested.
                if (AdManager4.isLoaded()) {
                    loadAd()
                } else {
                    AdManager4.addListener(AdEventHandler(this, 10))
                    AdManager4.show(requireActivity())
                }
            }
        }
    }

    /**
     * Hides the loading text and hands the ad container and the view's lifecycle to the ad
     * manager; call it only while the view exists, because viewLifecycleOwner and the binding
     * require it.
     */
    fun loadAd() {
        if (isPreviewTest) {
            (binding as DialogPreviewTestBinding).adLoadingText.isVisible = false
            AdManager4.loadInto(
                (binding as DialogPreviewTestBinding).adLayout,
                viewLifecycleOwner.lifecycle
            )
        } else {
            (binding as DialogPreviewBinding).adLoadingText.isVisible = false
            AdManager4.loadInto(
                (binding as DialogPreviewBinding).adLayout,
                viewLifecycleOwner.lifecycle
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.let {
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(true)
        }
        (dialog?.window).let { w -> w?.let { AppHelpers.setStatusBarColor(it, 0) } }

        wallpaper = arguments?.getParcelable("wallpaper")
        source = arguments?.getString("source")
        val isLowEndDevice = requireContext().isLowRamDevice()
        // On low-RAM devices the image appears without a cross-fade and bypasses Glide's memory
        // cache.
        val transition = if (isLowEndDevice) {
            DrawableTransitionOptions().dontTransition()
        } else {
            DrawableTransitionOptions.withCrossFade()
        }
        Glide.with(requireContext())
            .load(
                androidx.transition.g0_2.B(
                    wallpaper?.imageUrl ?: ""
                )
            )
            .placeholder(R.color.native_ad_background_color)
            .transition(transition)
            .skipMemoryCache(isLowEndDevice)
            .listener(ImageLoadListener(this, 2))
            .into(
                if (isPreviewTest) (binding as DialogPreviewTestBinding).previewImage
                else (binding as DialogPreviewBinding).previewImage
            )
        // Codes 0 and 1 belong to the test layout and codes 2 and 3 to the standard one; in both,
        // the apply icon opens the detail and the close icon dismisses.
        if (isPreviewTest) {
            (binding as DialogPreviewTestBinding).applyIcon.setOnClickListener(
                PreviewClickListener(this, 0)
            )
            (binding as DialogPreviewTestBinding).closeIcon.setOnClickListener(
                PreviewClickListener(this, 1)
            )
        } else {
            (binding as DialogPreviewBinding).applyIcon.setOnClickListener(
                PreviewClickListener(this, 2)
            )
            (binding as DialogPreviewBinding).closeIcon.setOnClickListener(
                PreviewClickListener(this, 3)
            )
        }
        if (AdManager.isEnabled("detail_enter_i")) {
            if (!isRemoving) {
                // The remote value is the chance in percent of showing the entry ad.
                val num = Random.nextInt(100)
                val enter_rate = RemoteConfig.getString("wallpaper_pre_enter_ad")
                    .takeIf { it.isNotEmpty() } ?: "0"
                // nextInt(100) yields 0 to 99, so a value of "30" passes for 30 of 100 draws, and
                // an empty value becomes "0" and never passes.
                if (num < enter_rate.toInt()) {
                    (ActivityTracker.getTopActivity() as? ComponentActivity)?.let {
                        DetailEnterAd.checkCanShow(it, false)
                    } ?: DetailEnterAd.checkCanShow(requireActivity(), false)
                }
            }
        } else {
            DetailEnterAd.show(requireActivity())
        }
    }

    /**
     * Logs the click with extras only when both source and wallpaper are set and passes null
     * otherwise, then posts the detail request result before dismissing.
     */
    fun onDetailClick() {
        AnalyticsLogger.logEvent(
            source?.let { src ->
                wallpaper?.let {
                    it.extra(src)
                }
            },
            "w_preview",
            "click"
        )
        // The result goes to whichever listener is registered for "request_detail_code" on this
        // fragment's parent fragment manager.
        setFragmentResult(
            "request_detail_code",
            bundleOf("result_detail_code" to "to_wallpaper_detail")
        )
        AppHelpers.dismissIfAdded(this)
    }
}
