/*
 * Shows a gravity wallpaper's detail screen: a still preview loaded with Glide, a physics box view
 * built from the wallpaper's gravity image, and a mystery overlay for locked content. The
 * activity-scoped DetailViewModel supplies the wallpaper, unlock progress and unlock events, which
 * are observed once the view exists. The box view runs only between resume and pause, and only
 * after elements have been built from a wallpaper.
 */
package com.valvobex.wallpaper.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.BoxDetailBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.jbox2d.BoxElements
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.GravityWallpaper
import com.valvobex.wallpaper.data.model.toBoxElements
import com.valvobex.wallpaper.ui.base.BaseFragment2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import androidx.transition.g0_2
import com.valvobex.util.isLowRamDevice
import com.valvobex.view.gone
import com.valvobex.view.hide
import com.valvobex.view.show

class GravityDetailTestFragment : BaseFragment2() {
    /**
     * Scoped to the host activity, so the fragment shares the wallpaper and unlock state with the
     * activity and other fragments using it.
     */
    private val viewModel by activityViewModels<DetailViewModel>()
    private lateinit var binding: BoxDetailBinding
    /**
     * Stays null until a GravityWallpaper is observed, and onResume skips the box view while it is
     * null.
     */
    private var boxElements: BoxElements? = null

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
        // The binding is lateinit, so this relies on onCreateView having run.
        binding.boxView.release()
    }

    override fun onPause() {
        super.onPause()
        // Stops the box view while the fragment is paused, and onResume starts it again.
        binding.boxView.stop()
    }

    override fun onResume() {
        super.onResume()
        boxElements?.let {
            binding.boxView.boxElements = it
            binding.boxView.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.wallpaper.observe(viewLifecycleOwner) {
            if (it is GravityWallpaper) {
                binding.boxView.apply {
                    onLoadStart = {
                        binding.imageView.show()
                        binding.loadingBar.show()
                    }
                    onLoadEnd = {
                        binding.imageView.hide()
                        binding.loadingBar.hide()
                    }
                    onLoadError = {
                        binding.imageView.show()
                        binding.loadingBar.hide()
                    }
                }
                // On low-RAM devices the crossfade and Glide's memory cache are both skipped.
                val disableTransition = requireContext().isLowRamDevice()
                val transitionOptions = when {
                    disableTransition -> {
                        DrawableTransitionOptions().dontTransition()
                    }

                    else -> {
                        DrawableTransitionOptions.withCrossFade()
                    }
                }
                // A null imageUrl becomes an empty string before it is passed to g0_2.B.
                Glide.with(requireActivity())
                    .load(g0_2.B(it.imageUrl ?: ""))
                    .placeholder(R.color.place_holder_color)
                    .transition(transitionOptions)
                    .skipMemoryCache(disableTransition)
                    .into(binding.imageView)

                // Only stored here, and it reaches the box view at the next onResume.
                boxElements = it.gravityImage.toBoxElements()

                if (it.hasMysteryAndUnlock) {
                    binding.mysteryView.show()
                } else {
                    binding.mysteryView.hide()
                }
            }
        }

        viewModel.unlockProgress.observe(viewLifecycleOwner, EventObserver {
            binding.mysteryView.updateState(it)
        })
        viewModel.unlockEvent.observe(viewLifecycleOwner, EventObserver {
            // The overlay is hidden and the ViewModel is told only after the close animation
            // finishes.
            binding.mysteryView.startCloseAnim {
                binding.mysteryView.gone()
                viewModel.onMysteryUnlocked()
            }
        })
        binding.mysteryView.onTryUnlockListener = {
            viewModel.tryUnlock()
        }

        // Setting a listener makes the layout clickable, so it consumes taps even though the
        // listener is empty.
        binding.mContentLayout.setOnClickListener {
        }
    }

    companion object {

        const val NO_FLAGS = 0
    }
}
