/*
 * Shows a parallax wallpaper's detail screen: a Glide-loaded preview image, an OpenGL surface that
 * renders the 3D parallax scene, and a mystery overlay for locked items. The activity-scoped
 * DetailViewModel drives the screen. Its wallpaper LiveData supplies the preview URL, the scene
 * and the lock state, and its unlock events update the overlay and then dismiss it. The surface
 * receives the scene only in onResume, from whatever the observer last stored, and the renderer is
 * paused and destroyed in step with the fragment lifecycle.
 */
package com.valvobex.wallpaper.ui.detail.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.transition.g0_2
import app.databinding.ParallaxDetailBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.kk.parallax3d.model.ParallaxImage
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.ParallaxWallpaper
import com.valvobex.wallpaper.ui.base.BaseFragment2
import com.valvobex.wallpaper.ui.detail.DetailViewModel
import com.valvobex.util.isLowRamDevice
import com.valvobex.view.gone
import com.valvobex.view.hide
import com.valvobex.view.show

class ParallaxDetailTestFragment : BaseFragment2() {
    /**
     * Scoped to the activity, so this fragment shares unlock state and click handling with the
     * host screen.
     */
    val viewModel: DetailViewModel by activityViewModels()


    /**
     * Stays null until a ParallaxWallpaper is observed, and it gates the renderer's pause and
     * resume.
     */
    private var parallaxImage: ParallaxImage? = null
    private lateinit var binding: ParallaxDetailBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ParallaxDetailBinding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    /**
     * The surface goes away with the view, so the scene is detached and the renderer destroyed,
     * and the preview is made visible again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.imageView.show()
        binding.glSurfaceView.parallaxImage = null
        binding.glSurfaceView.renderer.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the renderer only when a scene was loaded.
        parallaxImage?.apply {
            binding.glSurfaceView.renderer.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reattaches the stored scene before resuming, so rendering restarts after a pause.
        parallaxImage?.let {
            binding.glSurfaceView.setParallaxImage(it)
            binding.glSurfaceView.renderer.resume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.wallpaper.observe(viewLifecycleOwner) {
            // Other wallpaper types are ignored and leave the view unchanged.
            if (it is ParallaxWallpaper) {
                val position = initialPosition
                // The load callbacks are set before the preview and scene are handled, so the
                // surface can report start, end or error.
                binding.glSurfaceView.onParallaxLoadStart = {
                    binding.imageView.show()
                    binding.loadingBar.show()
                }
                // Load end and load error both hide the progress bar; after an error the preview
                // stays, as the scene has nothing to draw.
                binding.glSurfaceView.onParallaxLoadEnd = {
                    binding.imageView.hide()
                    binding.loadingBar.hide()
                }

                binding.glSurfaceView.onParallaxLoadError = {
                    binding.imageView.show()
                    binding.loadingBar.hide()
                }
                val context = requireContext()
                val io = context.isLowRamDevice()
                // On low-RAM devices io is true, so the preview skips the crossfade and bypasses
                // Glide's memory cache to save memory.
                val transition = (if (io) {
                    DrawableTransitionOptions().dontTransition()
                } else {
                    DrawableTransitionOptions.withCrossFade()
                })
                Glide.with(binding.imageView)
                    .load(g0_2.B(it.imageUrl ?: ""))
                    .placeholder(R.color.place_holder_color)
                    .transition(transition)
                    .skipMemoryCache(io)
                    .into(binding.imageView)
                parallaxImage = it.parallaxImage
                // The overlay is visible only when the wallpaper has the mystery-and-unlock flag.
                if (it.hasMysteryAndUnlock) {
                    binding.mysteryView.show()
                } else {
                    binding.mysteryView.hide()
                }
            }
        }
        viewModel.unlockProgress.observe(
            viewLifecycleOwner,
            EventObserver {
                binding.mysteryView.updateState(it)
            })
        // The overlay finishes its close animation and is removed before the view model is told
        // the item is unlocked.
        viewModel.unlockEvent.observe(viewLifecycleOwner, EventObserver {
            binding.mysteryView.startCloseAnim {
                binding.mysteryView.gone()
                viewModel.onMysteryUnlocked()
            }
        })
        // Tapping the overlay asks the view model to try an unlock, and its progress returns
        // through unlockProgress.
        binding.mysteryView.onTryUnlockListener = {
            val position = initialPosition
            viewModel.tryUnlock()
        }

        // Shared click handler, case 10 handles this fragment's content area
        binding.mContentLayout.setOnClickListener { viewModel.onViewClicked() }
    }

    companion object {
        const val initialPosition = 0
    }
}
