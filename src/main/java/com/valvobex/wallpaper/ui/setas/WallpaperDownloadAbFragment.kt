/*
 * Shows a download screen inside a dialog, runs a wallpaper download through
 * SetWpSuccessStateViewModel, and shows DownloadNativeAd while it runs. Tapping the button starts
 * the download, and the view model's state stream reports progress. At 100 the button is
 * relabelled to set the wallpaper. The button's text is the only record of which step the user is
 * on, so the next tap closes the dialog. Closing the dialog sends a "download_request" fragment
 * result to the caller, but only if a download was started.
 */
package com.valvobex.wallpaper.ui.setas

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valvobex.wallpaper.misc.ad.DownloadNativeAd
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.base.BaseFragment
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import app.databinding.AdDownloadBinding
import com.valvobex.view.gone
import com.valvobex.view.show
import com.valvobex.wallpaper.misc.util.autoCleared
import androidx.transition.getViewModelFactory
import androidx.transition.setClickListenerWithDelay

class WallpaperDownloadAbFragment : BaseFragment() {

    companion object {
        fun newInstance(type: String?): WallpaperDownloadAbFragment = WallpaperDownloadAbFragment().apply {
            arguments = bundleOf("arguments_type" to type)
        }
    }

    /**
     * Assigned in onCreateView, so any access before that or after the view is destroyed is
     * invalid.
     */
    var binding: AdDownloadBinding by autoCleared()
    private val viewModel by viewModels<SetWpSuccessStateViewModel> { getViewModelFactory() }
    /**
     * Set on the first tap and never reset; it decides whether onCancel and dismiss send a result.
     */
    private var downloadStarted = false

    fun setupAdView() {
        binding.loadingText.gone()
        val nativeAd = DownloadNativeAd
        nativeAd.loadInto(binding.adLayout, viewLifecycleOwner.lifecycle)
        // Relabel the native ad's call-to-action button
        runCatching {
            // runCatching absorbs a ClassCastException if the view with that id is not a TextView,
            // and ?. handles an absent view.
            val applyView = binding.adLayout.findViewById<TextView>(R.id.adCta)
            applyView?.text = "APPLY"
        }
    }

    override fun onResume() {
        super.onResume()
        // An ad-free purchase or a fragment that is being removed hides the whole card instead of
        // loading an ad.
        if (SubscribeManager.isRemoveAdsPurchased() || isRemoving) {
            binding.adCard.gone()
        } else {
            // An ad that was already placed keeps its children, so coming back to the screen does
            // not load or show a second ad.
            if (binding.adLayout.childCount <= 0) {
                val nativeAd = DownloadNativeAd
                if (nativeAd.isAdReady()) {
                    setupAdView()
                } else {
                    nativeAd.addListener(WallpaperAdListener(this, 3))
                    nativeAd.show(requireActivity())
                }
            }
        }
    }

    override fun onDestroy() {
        // Releases the ad when the fragment is destroyed, not when only its view goes away.
        DownloadNativeAd.release()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast and BottomSheetBehavior.from throw if the parent is not a bottom-sheet child;
        // any such failure leaves the default sheet look.
        runCatching {
            val parent = view.parent as View
            parent.setBackgroundColor(Color.TRANSPARENT)
            BottomSheetBehavior.from(parent).isDraggable = false
            dialog?.setCanceledOnTouchOutside(false)
        }
        binding.downloadText.text = getString(R.string.wallpaper_download)
        binding.downloadText.setClickListenerWithDelay(1000L) {
            // The label is the step marker: it matches the download string before the download
            // reaches 100, and the set-wallpaper string afterwards, which leads to dismiss.
            if (binding.downloadText.text == getString(R.string.wallpaper_download)) {
                downloadStarted = true
                val bundle = Bundle()
                arguments?.getString("arguments_type")?.let {
                    bundle.putString("type", it)
                }
                AnalyticsLogger.logEvent(bundle, "w_detail", "download")
                viewModel.downloadWallpaper()
                binding.adVisible = true
                binding.downloadText.show()
            } else {
                dismiss()
            }
        }
        viewModel.state.observe(this) {
            // Values outside 0..100, for example -1, leave the bar and title unchanged. A value of
            // 42 sets progress to 42 and the title to "42%".
            if (it in 0..100) {
                binding.progress = it
                binding.title = "$it%"
            }
            if (it == 100) {
                binding.adVisible = false
                binding.downloadText.setBackgroundColor(Color.parseColor("#FF0CDA92"))
                binding.downloadText.text = requireContext().getText(R.string.set_wallpaper_text)
                binding.downloadText.show()
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        if (downloadStarted) {
            // A cancel after the download started reports only download_result, without the
            // download_next flag that dismiss adds.
            setFragmentResult("download_request", bundleOf("download_result" to true))
        }
        super.onCancel(dialog)
    }

    override fun dismiss() {
        if (downloadStarted) {
            setFragmentResult("download_request", bundleOf("download_result" to true, "download_next" to true))
        }
        super.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.wallpaper_download_ab_fragment,
            container,
            false
        )
        return binding.root
    }
}
