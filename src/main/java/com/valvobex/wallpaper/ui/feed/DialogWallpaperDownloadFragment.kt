/*
 * Shows a non-cancellable full-screen dialog whose progress bar follows the view model's progress
 * LiveData, with a native ad slot below it. onViewCreated reads the "wallpaper" and "source"
 * arguments, resets the UI, subscribes to progress, logs a "show" event and then starts the view
 * model's sequence. When progress reaches 100, the action text appears, a click on it logs "click"
 * and dismisses the dialog, and the dialog becomes cancelable. onResume fills the ad slot either
 * at once or through an AdManager listener after a load, and onDestroyView releases AdManager.
 */
package com.valvobex.wallpaper.ui.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.google.android.gms.ads.nativead.NativeAd
import com.valvobex.wallpaper.data.model.MaxNativeItem
import com.valvobex.wallpaper.data.model.NativeItem
import com.valvobex.wallpaper.data.model.Wallpaper
import app.databinding.DialogWallpaperDownloadBinding
import com.valvobex.wallpaper.misc.ad.DownloadNativeAd as AdManager
import com.valvobex.wallpaper.misc.ad.NativeAdBinder
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.base.BaseDialogFragment
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import ads.MaxAdHolder
import com.valvobex.wallpaper.misc.util.autoCleared
import androidx.transition.setClickListener
import com.valvobex.wallpaper.misc.report.extra

class DialogWallpaperDownloadFragment : BaseDialogFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    var binding: DialogWallpaperDownloadBinding by autoCleared()

    private val viewModel: DialogWallpaperDownloadViewModel by viewModels()

    /**
     * Holds the binder for whichever ad type was bound, so onDestroyView can reach its MAX native
     * ad; it stays null if no ad was bound.
     */
    private var adHolder: NativeAdBinder? = null

    private var wallpaper: Wallpaper? = null
    private var source: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.TransparentFullscreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogWallpaperDownloadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            // Back presses and outside touches are blocked until progress hits 100, when the
            // observer re-enables cancelling.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window?.let {
                AppHelpers.setStatusBarColor(it, 0)
            }
        }
        // Either argument may be missing; both analytics calls then send Bundle.EMPTY instead of
        // the wallpaper's extras.
        wallpaper = arguments?.getParcelable("wallpaper")
        source = arguments?.getString("source")
        binding.apply {
            tvWallpaperDownloadTitle.setText(R.string.wallpaper_loading)
            tvWallpaperDownloadAction.visibility = View.INVISIBLE
            pbWallpaperDownload.progress = 0
        }
        viewModel.progress.observe(this) { value ->
            if (value in 0..100) {
                binding.pbWallpaperDownload.progress = value
            }
            if (value == 100) {
                binding.tvWallpaperDownloadAction.visibility = View.VISIBLE
                binding.tvWallpaperDownloadAction.setClickListener {
                    AnalyticsLogger.logEvent(
                        source?.let { src -> wallpaper?.let { it.extra(src) } } ?: Bundle.EMPTY,
                        "w_detail_load",
                        "click"
                    )
                    AppHelpers.dismissIfAdded(this@DialogWallpaperDownloadFragment)
                }
                binding.tvWallpaperDownloadTitle.setText(R.string.wallpaper_complete)
                dialog?.setCancelable(true)
            }
        }
        // Logged once each time the view is created, before any progress arrives.
        AnalyticsLogger.logEvent(
            source?.let { src -> wallpaper?.let { it.extra(src) } } ?: Bundle.EMPTY,
            "w_detail_load",
            "show"
        )
        // Started only after the observer is registered, so the first posted value reaches the
        // bar.
        virtualDownload()
    }

    override fun onResume() {
        super.onResume()
        binding.run {
            // Only an empty slot triggers loading, so resuming does not replace an ad already
            // shown.
            if (adLayout.childCount <= 0) {
                if (AdManager.isAdLoaded()) {
                    loadAd()
                } else {
                    // The listener is added before load so the loaded ad reaches loadAd, which
                    // re-checks its guards when called back.
                    AdManager.addListener { loadAd() }
                    AdManager.load(requireActivity())
                }
            }
        }
    }

    override fun onDestroyView() {
        AdManager.release()
        adHolder?.maxNativeItem?.nativeAd?.destroy()
        super.onDestroyView()
    }

    fun loadAd() {
        // The loading text is hidden even when a guard below returns early, such as for
        // subscribers.
        binding.tvAdLoading.visibility = View.GONE
        if (SubscribeManager.isSubscribed()) return
        if (binding.adLayout.childCount > 0) return
        // The listener can fire after the user has left, so binding is skipped below STARTED.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // getAd may return null or another type; only NativeAd and MaxAdHolder are bound, each
        // wrapped in its own item type.
        AdManager.getAd()?.let { ad ->
            if (ad is NativeAd) {
                adHolder = NativeAdBinder().apply {
                    bindNativeAd(
                        binding.adLayout,
                        NativeItem(ad)
                    )
                }
            } else if (ad is MaxAdHolder) {
                adHolder = NativeAdBinder().apply {
                    bindMaxNativeItem(binding.adLayout, MaxNativeItem(ad))
                }
            }
        }
    }

    private fun virtualDownload() {
        viewModel.downloadWallpaper()
    }

    companion object
}
