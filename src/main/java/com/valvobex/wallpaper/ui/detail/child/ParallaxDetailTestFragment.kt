package com.valvobex.wallpaper.ui.detail.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.transition.g0_2
import app.databinding.ParallaxDetailBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.applovin.impl.a.a.c_2
import com.bumptech.glide.a
import com.bumptech.glide.g_2
import com.kk.parallax3d.model.ParallaxImage
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.ParallaxWallpaper
import com.valvobex.wallpaper.ui.base.BaseFragment2
import com.valvobex.wallpaper.ui.detail.DetailViewModel
import utils.DeviceUtils

class ParallaxDetailTestFragment : BaseFragment2() {
    private val viewModel: DetailViewModel by activityViewModels()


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

    override fun onDestroyView() {
        super.onDestroyView()
        // Teardown order: the preview is handled first, then the view drops its image before the
        // renderer is released, so nothing is drawn from a released renderer.
        g_2.p0(binding.mPreviewImage)
        binding.mParallaxView.parallaxImage = null
        binding.mParallaxView.renderer.release()
    }

    override fun onPause() {
        super.onPause()
        // The renderer is paused only once a ParallaxImage has arrived, matching onResume, which
        // starts it only in that case.
        parallaxImage?.apply {
            binding.mParallaxView.renderer.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // The image is handed to the view again on every resume before rendering restarts, so the
        // view shows it after a pause and after the first delivery.
        parallaxImage?.let {
            binding.mParallaxView.loadParallaxImage(it)
            binding.mParallaxView.renderer.resume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only ParallaxWallpaper values are acted on; any other wallpaper type leaves the view
        // unchanged.
        viewModel.wallpaper.observe(viewLifecycleOwner) {
            if (it is ParallaxWallpaper) {
                val position = initialPosition
                binding.mParallaxView.setOnParallaxLoadStart {
                    g_2.p0(binding.mPreviewImage)
                    g_2.p0(binding.mProgress)
                }
                // Load end and load error run the same calls on the preview and progress views, so
                // a failed load leaves the screen in the same state as a finished one.
                binding.mParallaxView.setOnParallaxLoadEnd {
                    g_2.M(binding.mPreviewImage)
                    g_2.M(binding.mProgress)
                }

                binding.mParallaxView.setOnParallaxLoadError {
                    g_2.M(binding.mPreviewImage)
                    g_2.M(binding.mProgress)
                }
                val context = requireContext()
                // The low-end result selects the Glide transition and is also passed to the
                // request builder.
                val io = DeviceUtils.isLowEndDevice(context)
                val transition = (if (io) {
                    a.d()
                } else {
                    a.c()
                })
                com.bumptech.glide.c_2.i(binding.mPreviewImage)
                    .p(g0_2.B(it.imageUrl))
                    .q(R.color.place_holder_color)
                    .Q(transition)
                    .v(io)
                    .F(binding.mPreviewImage)
                // Stored so onResume can load it; a later wallpaper replaces it.
                parallaxImage = it.parallaxImage
                if (it.hasMysteryAndUnlock) {
                    g_2.p0(binding.mMysteryView)
                } else {
                    g_2.M(binding.mMysteryView)
                }
            }
        }
        // EventObserver wraps these handlers, so each progress and unlock event is handled once
        // per emission.
        viewModel.unlockProgress.observe(
            viewLifecycleOwner,
            EventObserver {
                binding.mMysteryView.updateUnlockProgress(it)
            })
        viewModel.mysteryUnlocked.observe(viewLifecycleOwner, EventObserver {
            binding.mMysteryView.playUnlockAnimation {
                g_2.K(binding.mMysteryView)
                viewModel.onMysteryUnlocked()
            }
        })
        binding.mMysteryView.setOnTryUnlockListener {
            val position = initialPosition
            viewModel.tryUnlockMystery()
        }

        // Shared click handler, case 10 handles this fragment's content area
        binding.mContentLayout.setOnClickListener(c_2(this, 10))
    }

    companion object {
        const val initialPosition = 0
    }
}
