/*
 * Shows a parallax wallpaper's detail page: a Glide-loaded flat preview sits under a GL surface
 * that renders the 3D scene, and a mystery overlay covers locked wallpapers. The activity-scoped
 * DetailViewModel's wallpaper feeds the preview, the stored parallaxImage and the overlay's
 * visibility, while the unlock streams drive the overlay. The surface receives the stored image
 * only in onResume. Its renderer is paused in onPause, resumed in onResume and destroyed in
 * onDestroyView.
 */
package com.valvobex.wallpaper.ui.detail.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.transition.g0_2
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.kk.parallax3d.model.ParallaxImage
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.ParallaxWallpaper
import com.valvobex.wallpaper.ui.base.BaseFragment2
import com.valvobex.wallpaper.ui.detail.DetailViewModel
import app.databinding.ParallaxDetailBinding
import com.valvobex.util.isLowRamDevice
import com.valvobex.view.gone
import com.valvobex.view.hide
import com.valvobex.view.show

class ParallaxDetailFragment : BaseFragment2() {

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: ParallaxDetailBinding

    /**
     * Scoped to the host activity, so the view model outlives this fragment's view.
     */
    val viewModel: DetailViewModel by activityViewModels()
    /**
     * Null until a ParallaxWallpaper arrives, and while it is null, onResume leaves the surface
     * alone.
     */
    var parallaxImage: ParallaxImage? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ParallaxDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.imageView.show()
        binding.glSurfaceView.apply {
            // The callbacks capture binding, so they are cleared before the renderer is destroyed.
            onParallaxLoadStart = null; onParallaxLoadEnd = null; onParallaxLoadError = null
            renderer.destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the resume call in onResume.
        binding.glSurfaceView.renderer.pause()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so a paused surface gets its scene back.
        parallaxImage?.apply {
            binding.glSurfaceView.setParallaxImage(this)
            binding.glSurfaceView.renderer.resume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Values that are not ParallaxWallpaper are ignored and leave the views as they were.
        viewModel.wallpaper.observe(viewLifecycleOwner) { wallpaper ->
            if (wallpaper is ParallaxWallpaper) {
                // The preview image and the progress bar stay up only while the parallax scene loads
                binding.glSurfaceView.apply {
                    // Load errors hide the spinner but keep the preview, so the preview never
                    // stays stuck behind a spinner.
                    onParallaxLoadStart = {
                        binding.imageView.show()
                        binding.loadingBar.show()
                    }
                    onParallaxLoadEnd = {
                        binding.imageView.hide()
                        binding.loadingBar.hide()
                    }
                    onParallaxLoadError = {
                        binding.imageView.show()
                        binding.loadingBar.hide()
                    }
                }
                // On low-RAM devices, the cross-fade and the memory cache are both skipped.
                val skipTransition = requireContext().isLowRamDevice()
                Glide.with(binding.imageView)
                    .load(g0_2.B(wallpaper.imageUrl ?: ""))
                    .placeholder(R.color.place_holder_color)
                    .transition(
                        if (skipTransition) {
                            DrawableTransitionOptions().dontTransition()
                        } else {
                            DrawableTransitionOptions.withCrossFade()
                        }
                    )
                    .skipMemoryCache(skipTransition)
                    .into(binding.imageView)
                // Only stored here; it reaches the GL surface at the next onResume.
                parallaxImage = wallpaper.parallaxImage
                binding.mysteryView.apply {
                    // The overlay shows only when hasMysteryAndUnlock is true.
                    if (wallpaper.hasMysteryAndUnlock) {
                        this.show()
                    } else {
                        this.hide()
                    }
                }
            }
        }
        viewModel.unlockProgress.observe(viewLifecycleOwner, EventObserver { progress ->
            binding.mysteryView.updateState(progress)
        })
        viewModel.unlockEvent.observe(viewLifecycleOwner, EventObserver {
            // gone removes the overlay from layout, and the view model hears of the unlock only
            // after the close animation ends.
            binding.mysteryView.startCloseAnim {
                binding.mysteryView.gone()
                viewModel.onMysteryUnlocked()
            }
        })
        // Taps on the overlay hand the unlock attempt to the view model.
        binding.mysteryView.onTryUnlockListener = {
            viewModel.tryUnlock()
        }

        // Taps on the content area are forwarded to the view model.
        binding.mContentLayout.setOnClickListener {
            viewModel.onViewClicked()
        }
    }
}
