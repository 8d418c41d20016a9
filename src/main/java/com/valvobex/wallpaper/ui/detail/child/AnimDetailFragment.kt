/*
 * Shows one animated wallpaper in the shared detail screen, using a view model scoped to the
 * activity. When the selected wallpaper is an AnimWallpaper, it loads the Lottie animation from a
 * URL and a still image through Glide, and shows or hides a mystery overlay. The overlay's unlock
 * attempts go to the view model, which sends back progress and a final unlock event. The animation
 * is paused, resumed and cancelled along with the fragment's lifecycle.
 */
package com.valvobex.wallpaper.ui.detail.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.transition.g0_2
import app.databinding.WallpaperDetailBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.AnimWallpaper
import com.valvobex.wallpaper.ui.base.BaseFragment2
import com.valvobex.wallpaper.ui.detail.DetailViewModel
import com.valvobex.util.isLowRamDevice
import com.valvobex.view.gone
import com.valvobex.view.hide
import com.valvobex.view.show

class AnimDetailFragment : BaseFragment2() {

    lateinit var binding: WallpaperDetailBinding
    val viewModel: DetailViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WallpaperDetailBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancel before super, while the binding's views still exist.
        binding.lottieView.cancelAnimation()
        super.onDestroyView()
    }

    override fun onPause() {
        binding.lottieView.pauseAnimation()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resume after super so the fragment is fully resumed before playback restarts.
        binding.lottieView.resumeAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.wallpaper.observe(viewLifecycleOwner) {
            (it as? AnimWallpaper)?.let {
                // The bar stays visible until the composition-loaded or failure listener hides it.
                binding.loadingBar.show()
                binding.lottieView.setAnimationFromUrl(it.animImage.wallpaperZip)

                val ctx = requireContext()
                // On low-RAM devices, the image skips the cross-fade and bypasses Glide's memory
                // cache.
                val skipAnimation = ctx.isLowRamDevice()
                val transition = if (skipAnimation) DrawableTransitionOptions().dontTransition() else DrawableTransitionOptions.withCrossFade()
                // A null imageUrl is passed on as an empty string.
                Glide.with(ctx).load(g0_2.B(it.imageUrl ?: ""))
                    .placeholder(R.color.place_holder_color).transition(transition).skipMemoryCache(skipAnimation).into(binding.imageView)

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
            // The overlay is removed and the view model told only after the close animation's
            // callback runs.
            binding.mysteryView.startCloseAnim {
                binding.mysteryView.gone()
                viewModel.onMysteryUnlocked()
            }
        })
        binding.lottieView.addLottieOnCompositionLoadedListener {
            binding.loadingBar.hide()
        }
        binding.lottieView.setFailureListener {
            binding.loadingBar.hide()
        }
        // Progress from tryUnlock comes back through unlockProgress and updates this same view.
        binding.mysteryView.onTryUnlockListener = {
            viewModel.tryUnlock()
        }
        binding.mContentLayout.setOnClickListener {
            viewModel.onViewClicked()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
