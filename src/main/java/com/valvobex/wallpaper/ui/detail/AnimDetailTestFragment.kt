/*
 * Shows the detail of an animated wallpaper taken from the activity-scoped DetailViewModel. For an
 * AnimWallpaper it loads a Lottie animation from its zip URL and a still image through Glide, with
 * a loading bar shown until the animation's composition loads. A mystery overlay is shown or
 * hidden from the wallpaper's unlock flag and updated by unlock-progress events. On an unlock
 * event it plays a close animation, removes itself and then tells the view model. The Lottie
 * animation pauses, resumes and cancels along with the fragment lifecycle, and taps are forwarded
 * to the view model.
 */
package com.valvobex.wallpaper.ui.detail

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
import com.valvobex.wallpaper.data.model.AnimWallpaper
import com.valvobex.wallpaper.ui.base.BaseFragment2
import databinding.FragmentAnimDetailTestBinding
import android.widget.Toast
import com.valvobex.util.isLowRamDevice
import com.valvobex.view.gone
import com.valvobex.view.hide
import com.valvobex.view.show

class AnimDetailTestFragment : BaseFragment2() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to the activity, so this fragment sees the same wallpaper and unlock events as the
     * activity's other users of DetailViewModel.
     */
    private val viewModel: DetailViewModel by activityViewModels()

    /**
     * Set in onCreateView; every other callback reads it and relies on that having run first.
     */
    private lateinit var binding: FragmentAnimDetailTestBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAnimDetailTestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancelled before the view is destroyed so the animation does not keep running for a
        // discarded view.
        binding.lottieView.cancelAnimation()
        super.onDestroyView()
    }

    override fun onPause() {
        binding.lottieView.pauseAnimation()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.lottieView.resumeAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.wallpaper.observe(viewLifecycleOwner) {
            // A null emission throws here.
            val wallpaper = it!!
            // Other wallpaper types are ignored, leaving the views unchanged.
            if (wallpaper is AnimWallpaper) {
                binding.loadingBar.show()
                binding.lottieView.setAnimationFromUrl(wallpaper.animImage.wallpaperZip)
                val context = requireContext()
                val isLowDevice = context.isLowRamDevice()
                // Low-RAM devices skip the crossfade and, below, the memory cache, to keep memory
                // use down.
                val transitionOptions = if (isLowDevice) {
                    DrawableTransitionOptions().dontTransition()
                } else {
                    DrawableTransitionOptions.withCrossFade()
                }
                Glide.with(context)
                    .load(g0_2.B(wallpaper.imageUrl ?: ""))
                    .placeholder(R.color.place_holder_color)
                    .transition(transitionOptions)
                    .skipMemoryCache(isLowDevice)
                    .into(binding.imageView)
                val mysteryView = binding.mysteryView
                if (wallpaper.hasMysteryAndUnlock) {
                    mysteryView.show()
                } else {
                    mysteryView.hide()
                }
            }
        }
        // Each progress index is passed straight to the overlay to redraw its state.
        viewModel.unlockProgress.observe(viewLifecycleOwner, EventObserver { index: Int ->
            binding.mysteryView.updateState(index)
        })
        viewModel.unlockEvent.observe(viewLifecycleOwner, EventObserver {
            // Hiding the overlay and notifying the view model wait until the close animation has
            // finished.
            binding.mysteryView.startCloseAnim {
                binding.mysteryView.gone()
                viewModel.onMysteryUnlocked()
            }
        })
        binding.lottieView.addLottieOnCompositionLoadedListener {
            binding.loadingBar.hide()
        }
        // A load failure only shows a toast; context is null-checked because the fragment may be
        // detached by then.
        binding.lottieView.setFailureListener {
            context?.let { Toast.makeText(it, R.string.anim_freeze_load_retry_hint, Toast.LENGTH_SHORT).show() }
        }
        binding.mysteryView.onTryUnlockListener = {
            viewModel.tryUnlock()
        }
        binding.contentLayout.setOnClickListener {
            viewModel.onViewClicked()
        }
    }
}
