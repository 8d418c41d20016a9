/*
 * Shows one wallpaper from the activity-scoped DetailViewModel, with an overlay view that covers
 * it until it is unlocked. The binding is created in onCreateView and used in onViewCreated, where
 * each LiveData is observed against the view lifecycle. The wallpaper observer loads the image and
 * decides whether the overlay is visible. Unlock progress updates the overlay, and the unlock
 * event closes it and then reports back to the view model. Taps on the content toggle the
 * bar-hiding state.
 */
package com.valvobex.wallpaper.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.ui.base.BaseFragment2
import app.databinding.MysteryDetailBinding
import com.valvobex.util.isLowRamDevice
import com.valvobex.view.gone
import com.valvobex.view.hide
import com.valvobex.view.show

class PhotoDetailTestFragment : BaseFragment2() {
    private lateinit var binding: MysteryDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MysteryDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * activityViewModels() shares one DetailViewModel with the host activity, so state set
     * elsewhere in that activity reaches this fragment.
     */
    private val viewModel: DetailViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.wallpaper.observe(viewLifecycleOwner) {
            val context = requireContext()
            // On low-RAM devices the image is shown without a crossfade and skips Glide's memory
            // cache. A null imageUrl is passed on as an empty string.
            val animationDisabled = context.isLowRamDevice()
            val transitionOptions = if (animationDisabled) {
                DrawableTransitionOptions().dontTransition()
            } else {
                DrawableTransitionOptions.withCrossFade()
            }
            Glide.with(context)
                .load(androidx.transition.g0_2.B(it.imageUrl ?: ""))
                .placeholder(R.color.place_holder_color)
                .transition(transitionOptions)
                .skipMemoryCache(animationDisabled)
                .into(binding.imageView)

            if (it.hasMysteryAndUnlock) {
                binding.mysteryView.show()
            } else {
                binding.mysteryView.hide()
            }
        }

        viewModel.unlockProgress.observe(viewLifecycleOwner, EventObserver {
            binding.mysteryView.updateState(it)
        })

        viewModel.unlockEvent.observe(viewLifecycleOwner, EventObserver {
            // The overlay is removed and the view model told only in the animation's completion
            // callback, so the close animation plays first.
            binding.mysteryView.startCloseAnim {
                binding.mysteryView.gone()
                viewModel.onMysteryUnlocked()
            }
        })

        binding.mysteryView.onTryUnlockListener = {
            viewModel.tryUnlock()
        }

        binding.contentLayout.setOnClickListener {
            // With no value yet, the bars count as shown, so the first tap asks to hide them.
            val isHide = viewModel.isHideBar.value?.peekContent() ?: false
            viewModel.setHideBar(!isHide)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
