/*
 * Displays one wallpaper from the activity-scoped DetailViewModel and drives an unlock overlay on
 * top of it. Each wallpaper emission reloads the image with Glide and shows or hides the overlay.
 * Unlock progress updates the overlay, and an unlock event plays its close animation before
 * removing it and notifying the view model. Overlay unlock attempts and taps on the content area
 * go back to the view model.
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
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.ui.base.BaseFragment
import com.valvobex.wallpaper.ui.detail.DetailViewModel
import databinding.FragmentPhotoDetailBinding
import com.valvobex.util.isLowRamDevice
import com.valvobex.view.gone
import com.valvobex.view.hide
import com.valvobex.view.show

class PhotoDetailFragment : BaseFragment() {

    /**
     * Scoped to the hosting activity, so other fragments of that activity share this instance and
     * its state.
     */
    val viewModel: DetailViewModel by activityViewModels()
    private lateinit var binding: FragmentPhotoDetailBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhotoDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so binding is touched only while the view exists.
        viewModel.wallpaper.observe(viewLifecycleOwner) {
            val context = requireContext()
            val isLowPerformance = context.isLowRamDevice()
            // No transition when the device flag is set, otherwise cross-fade
            val transitionOptions = if (isLowPerformance) {
                DrawableTransitionOptions().dontTransition()
            } else {
                DrawableTransitionOptions.withCrossFade()
            }

            Glide.with(context).load(g0_2.B(it.imageUrl ?: ""))
                .placeholder(R.color.place_holder_color)
                .transition(transitionOptions)
                .skipMemoryCache(isLowPerformance)
                .into(binding.imageView)
            if (it.hasMysteryAndUnlock) {
                binding.mysteryView.show()
            } else {
                binding.mysteryView.hide()
            }
        }
        viewModel.unlockProgress.observe(
            viewLifecycleOwner,
            EventObserver {
                binding.mysteryView.updateState(it)
            },
        )
        viewModel.unlockEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                // The overlay is hidden and the view model told only once the close animation
                // finishes, since both run in its callback.
                binding.mysteryView.startCloseAnim {
                    binding.mysteryView.gone()
                    viewModel.onMysteryUnlocked()
                }
            }
        )
        binding.mysteryView.onTryUnlockListener = {
            viewModel.tryUnlock()
        }
        binding.contentLayout.setOnClickListener {
            viewModel.onViewClicked()
        }
    }
}
