/*
 * Shows a download dialog whose button starts SetWpSuccessStateViewModel.downloadWallpaper, which
 * sets state a few times and then to 100. Each state value reaches setAsWallpaperStateChanged
 * through the observer, which updates the bound progress and the title. At 100 the button switches
 * to the set-wallpaper text, and clicking it then dismisses the dialog. Unless remove-ads was
 * purchased, a native ad is put into adLayout, either at once or after a listener is registered
 * and a load is requested. Closing the dialog after a download posts a "download_request" result.
 */
package com.valvobex.wallpaper.ui.setas

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.transition.setClickListenerWithDelay
import androidx.transition.getViewModelFactory
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AutoClearedValue
import com.valvobex.wallpaper.databinding.WallpaperDownloadFragmentBinding
import com.valvobex.wallpaper.misc.ad.DownloadNativeAd
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.base.BaseFragment
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager

class WallpaperDownloadFragment : BaseFragment() {

    /**
     * Set only by the download click, so closing the dialog before downloading posts no fragment
     * result.
     */
    private var downloadRequested = false
    var binding: WallpaperDownloadFragmentBinding by AutoClearedValue(this)
    private val viewModel by viewModels<SetWpSuccessStateViewModel> { getViewModelFactory() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = WallpaperDownloadFragmentBinding.inflate(inflater, container, false)
        .apply {
            this@WallpaperDownloadFragment.binding = this
        }.root

    override fun onResume() {
        super.onResume()

        // The childCount check stops a repeated onResume from adding a second ad. The isRemoving
        // check skips ads while the fragment is being removed.
        if (!SubscribeManager.isRemoveAdsPurchased() && !isRemoving && binding.adLayout.childCount <= 0) {
            if (DownloadNativeAd.isAdLoaded()) {
                loadAdIntoLayout()
            } else {
                DownloadNativeAd.addListener(WallpaperAdListener(this, 4))
                DownloadNativeAd.tryLoadAd(requireActivity())
            }
        }
    }

    override fun onDestroy() {
        DownloadNativeAd.release()
        super.onDestroy()
    }

    fun loadAdIntoLayout() {
        binding.loadingText.visibility = View.GONE
        // Uses the view's lifecycle rather than the fragment's, so this needs the view to exist.
        val lifecycle = viewLifecycleOwner.lifecycle
        DownloadNativeAd.loadInto(binding.adLayout, lifecycle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Casting a null or non-View parent throws; runCatching swallows that, leaving the
        // background unchanged.
        runCatching {
            (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        }

        binding.downloadText.text = getString(R.string.wallpaper_download)
        binding.downloadText.setClickListenerWithDelay(1000L) {
            // The button text tells the phases apart: the download text before the state reaches
            // 100, the set-wallpaper text after. The button stays invisible in between.
            if (binding.downloadText.text == getString(R.string.wallpaper_download)) {
                downloadRequested = true

                // For example, newInstance("live") gives a bundle of type=live. A null argument
                // gives an empty bundle.
                val type = arguments?.getString("arguments_type")?.let {
                    bundleOf("type" to it)
                } ?: bundleOf()
                AnalyticsLogger.logEvent(type, "w_detail", "download")

                viewModel.downloadWallpaper()
                binding.adVisible = true
                binding.downloadText.visibility = View.INVISIBLE
            } else {
                dismiss()
            }
        }

        // The fragment itself is the lifecycle owner, and it!! throws if a null value is posted.
        viewModel.state.observe(
            this, Observer<Int?> { this.setAsWallpaperStateChanged(it!!) }
        )
    }

    private fun setAsWallpaperStateChanged(state: Int) {
        // For example, a state of 47 sets the progress to 47 and the title to "47%".
        if (state in 0..100) {
            binding.progress = state
            binding.title = "$state%"
        }
        // downloadWallpaper always ends by setting 100, so this branch runs once for each
        // download.
        if (state == 100) {
            binding.adVisible = false
            binding.downloadText.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_wallpaper_detail)
            binding.downloadText.text = requireContext().getText(R.string.set_wallpaper_text)
            binding.downloadText.visibility = View.VISIBLE
        }
    }

    /**
     * Cancelling after a download reports only download_result, without download_next.
     */
    override fun onCancel(dialog: DialogInterface) {
        if (downloadRequested) {
            setFragmentResult(
                "download_request",
                bundleOf("download_result" to true)
            )
        }
        super.onCancel(dialog)
    }

    /**
     * Reached from the second button click; adds download_next so the listener can tell this from
     * a cancel.
     */
    override fun dismiss() {
        if (downloadRequested) {
            setFragmentResult(
                "download_request",
                bundleOf("download_result" to true, "download_next" to true)
            )
        }
        super.dismiss()
    }

    companion object {
        /**
         * Stores the type under "arguments_type", which the click handler reads back for
         * analytics.
         */
        fun newInstance(type: String?): WallpaperDownloadFragment = WallpaperDownloadFragment().apply {
            arguments = bundleOf("arguments_type" to type)
        }
    }
}
