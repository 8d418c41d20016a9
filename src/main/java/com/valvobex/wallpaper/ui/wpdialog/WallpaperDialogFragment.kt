/*
 * Shows a transparent full-screen dialog that previews the wallpaper passed in the navigation
 * args. onCreateView binds the view model and hands it the wallpaper. onViewCreated then turns
 * view-model events into navigation, toasts or dismissal, and loads the preview image with Glide.
 * Parallax wallpapers also get a GL surface driven by a ParallaxEngine, which pauses, resumes and
 * is destroyed along with this fragment. The static image stays on screen until the engine reports
 * a load, and it comes back if the engine reports an error.
 */
package com.valvobex.wallpaper.ui.wpdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.kk.parallax3d.engine.ParallaxEngine
import com.kk.parallax3d.engine.gl.ParallaxSurfaceView
import app.size.Resolution
import com.subgarden.airbrush.loaders.TinyThumb
import com.valvobex.util.isLowRamDevice
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.NavGraphDirections
import com.valvobex.wallpaper.R
import com.valvobex.wallpaper.data.model.ParallaxWallpaper
import com.valvobex.wallpaper.databinding.WallpaperDialogFragmentBinding
import androidx.transition.getViewModelFactory
import com.valvobex.wallpaper.misc.report.reportWallpaperDetailPageShow
import com.valvobex.wallpaper.misc.util.autoCleared
import com.valvobex.wallpaper.ui.base.SecureDialogFragment

class WallpaperDialogFragment : SecureDialogFragment() {

    companion object {
        /**
         * Posted with an empty bundle just before navigating to the coins screen.
         */
        const val REQUEST_DAILY_DIALOG_RECREATION = "request_daily_dialog_recreation"
    }

    /**
     * Created only for a ParallaxWallpaper in onViewCreated. Otherwise it stays null, so the
     * lifecycle calls below do nothing.
     */
    private var parallaxEngine: ParallaxEngine? = null

    private var binding by autoCleared<WallpaperDialogFragmentBinding>()
    private val viewModel by viewModels<WallpaperDialogViewModel> { getViewModelFactory() }
    private val args by navArgs<WallpaperDialogFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.TransparentFullscreenDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WallpaperDialogFragmentBinding.inflate(inflater, container, false).apply {
            viewmodel = viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        // Runs on every view creation, before onViewCreated attaches the observers, so the view
        // model already holds the wallpaper when they start.
        viewModel.setWallpaper(args.wallpaper)

        return binding.root
    }

    override fun onDestroyView() {
        // Released with the view rather than the fragment, because its surface lives in the view
        // hierarchy. Nulling it keeps a later onPause or onResume from reaching a destroyed
        // engine.
        parallaxEngine?.destroy()
        parallaxEngine = null

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        parallaxEngine?.pause()
    }

    override fun onResume() {
        super.onResume()

        parallaxEngine?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {
            navigateToSetasEvent.observe(viewLifecycleOwner, EventObserver {
                findNavController().run {
                    // Skips navigation when another destination is already on top. Navigating by
                    // an action the current destination lacks would throw.
                    if (currentDestination?.id == R.id.wallpaper_dialog) {
                        navigate(
                            WallpaperDialogFragmentDirections.toWallpaperSetas(
                                source = "daily_dialog",
                                wallpaper = args.wallpaper
                            )
                        )
                    }
                }
            })

            connectionErrorEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    Toast.makeText(requireActivity(), R.string.toast_connection_error, Toast.LENGTH_SHORT).show()
                })

            navigateToCoinsCenterEvent.observe(viewLifecycleOwner, EventObserver {
                // The event payload `it` is passed through as the second toCoins argument.
                setFragmentResult(REQUEST_DAILY_DIALOG_RECREATION, Bundle()) // no params
                findNavController().navigate(
                    NavGraphDirections.toCoins("unlock", it)
                )
            })
        }

        // Only a true "set_as_result" pops this dialog, inclusive, off the back stack. A missing
        // key reads as false and leaves the dialog in place.
        setFragmentResultListener("set_as_request") { _, bundle ->
            val result = bundle.getBoolean("set_as_result", false)
            if (result) {
                findNavController().popBackStack(R.id.wallpaper_dialog, true)
            }
        }

        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver {
            dismiss()
        })

        val context = requireContext()
        // Falls back to the app name when the author, or the author's name, is null.
        binding.authorTV.text = context.getString(
            R.string.watermark_author,
            args.wallpaper.author?.name ?: context.getText(R.string.app_name)
        )
        val wallpaper = args.wallpaper
        with(binding) {
            val context = wallpaperLayout.context
            val previewResolution = Resolution.previewResolution(context)
            if (wallpaper is ParallaxWallpaper) {
                val surfaceView = ParallaxSurfaceView(context)
                // Inserted at index 0 so the surface sits beneath imageView, which covers it until
                // onLoad hides it.
                wallpaperLayout.addView(surfaceView, 0)
                parallaxEngine = ParallaxEngine(
                    gLSurfaceView = surfaceView,
                    context = context,
                    resolution = previewResolution,
                    onLoad = { requireActivity().runOnUiThread { imageView.isVisible = false } },
                    onError = {
                        requireActivity().runOnUiThread {
                            imageView.isVisible = true
                            Toast.makeText(context, R.string.toast_parallax_error, Toast.LENGTH_SHORT).show()
                        }
                    },
                    onStart = {

                    }).also {
                    // Loads the parallax image and starts rendering right away. After that,
                    // onPause and onResume toggle it.
                    it.start(wallpaper.parallaxImage)
                    it.resume()
                }
            }

            // A non-empty microThumb is used as a thumbnail request only on devices not flagged as
            // low-RAM. A null or empty thumb, or a low-RAM device, yields null, and Glide then
            // shows no thumbnail.
            val thumbRB = if (!isLowRamDevice(context)) {
                wallpaper.microThumb?.takeIf { it.isNotEmpty() }?.let { thumb ->
                    Glide.with(this@WallpaperDialogFragment).load(TinyThumb(thumb))
                        .centerCrop()
                        .skipMemoryCache(true)
                }
            } else null

            // Decodes at the preview resolution rather than the native size, and skips the memory
            // cache so large bitmaps are not kept there.
            Glide.with(this@WallpaperDialogFragment).load(wallpaper.imageUrl).thumbnail(thumbRB)
                .override(previewResolution.width, previewResolution.height)
                .skipMemoryCache(true)
                .into(imageView)
        }

        reportWallpaperDetailPageShow(args.wallpaper, "daily_dialog")
    }
}
