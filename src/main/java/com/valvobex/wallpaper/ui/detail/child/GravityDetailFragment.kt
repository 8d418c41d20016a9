/*
 * Shows a gravity wallpaper's detail screen: a static image loaded with Glide, a physics box view
 * built from the wallpaper's gravity image, and an overlay that drives unlocking. The
 * activity-scoped DetailViewModel supplies the wallpaper and unlock events, and each
 * GravityWallpaper it emits resets the load callbacks, the image, the box elements and the
 * overlay's visibility. The box view follows the fragment's lifecycle: it gets its elements and
 * starts in onResume, stops in onPause and is released in onDestroyView.
 */
package com.valvobex.wallpaper.ui.detail.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.transition.g0_2
import app.databinding.BoxDetailBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valvobex.jbox2d.BoxElements
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.GravityWallpaper
import com.valvobex.wallpaper.data.model.toBoxElements
import com.valvobex.wallpaper.ui.base.BaseFragment2
import com.valvobex.wallpaper.ui.detail.DetailViewModel
import com.valvobex.wallpaper.ui.detail.view.MysteryWallpaperView
import com.valvobex.util.isLowRamDevice
import com.valvobex.view.gone
import com.valvobex.view.hide
import com.valvobex.view.show

class GravityDetailFragment : BaseFragment2() {

    private lateinit var binding: BoxDetailBinding

    /**
     * Stays null until a GravityWallpaper is observed; while it is null, onResume starts nothing.
     */
    private var boxElements: BoxElements? = null

    val viewModel: DetailViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BoxDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs when the view is torn down, because the box view belongs to the binding rather than
        // to the fragment.
        binding.boxView.release()
    }

    override fun onPause() {
        super.onPause()
        binding.boxView.stop()
    }

    override fun onResume() {
        super.onResume()
        boxElements?.run {
            binding.boxView.boxElements = this
            binding.boxView.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.wallpaper.observe(viewLifecycleOwner) {
            if (it is GravityWallpaper) {
                binding.boxView.onLoadStart = {
                    binding.imageView.show()
                    binding.loadingBar.show()
                }
                binding.boxView.onLoadEnd = {
                    binding.imageView.hide()
                    binding.loadingBar.hide()
                }
                binding.boxView.onLoadError = {
                    binding.imageView.show()
                    binding.loadingBar.hide()
                }
                // On a low-RAM device the image appears without a crossfade and bypasses Glide's
                // memory cache; otherwise it crossfades and may be cached.
                val isReduceMotion = requireContext().isLowRamDevice()
                val transitionOptions = if (isReduceMotion) {
                    DrawableTransitionOptions().dontTransition()
                } else {
                    DrawableTransitionOptions.withCrossFade()
                }
                // A null imageUrl is replaced by an empty string before it is passed to g0_2.B.
                Glide.with(requireActivity())
                    .load(g0_2.B(it.imageUrl ?: ""))
                    .placeholder(R.color.place_holder_color)
                    .transition(transitionOptions)
                    .skipMemoryCache(isReduceMotion)
                    .into(binding.imageView)
                // Only stored here; the box view receives these elements and starts at the next
                // onResume.
                boxElements = it.gravityImage.toBoxElements()
                with(binding.mysteryView) {
                    if (it.hasMysteryAndUnlock) {
                        this.show()
                    } else {
                        this.hide()
                    }
                }
            }
        }
        viewModel.unlockProgress.observe(viewLifecycleOwner, EventObserver {
            binding.mysteryView.updateState(it)
        })
        viewModel.unlockEvent.observe(viewLifecycleOwner, EventObserver {
            // The overlay is removed and the view model told of the unlock only after the close
            // animation's callback runs.
            binding.mysteryView.startCloseAnim {
                binding.mysteryView.gone()
                viewModel.onMysteryUnlocked()
            }
        })
        // Tapping the overlay asks the view model to attempt an unlock.
        binding.mysteryView.onTryUnlockListener = {
            viewModel.tryUnlock()
        }
        binding.mContentLayout.setOnClickListener {
            // Intercepts clicks on the content area
        }
    }

    companion object {

        const val DEFAULT_INT = 0
    }
}
