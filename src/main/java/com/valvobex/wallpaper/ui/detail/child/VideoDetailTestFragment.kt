/*
 * Shows a video wallpaper preview: a muted, looping player is built when the fragment is created
 * and handed to a LiveWpControllerImpl, which is registered to receive the fragment's lifecycle
 * events. Once the view exists, the activity-shared DetailViewModel's wallpaper is observed. For a
 * VideoWallpaper, the still image is loaded with Glide, the player, image and loading bar are
 * bound to the controller, and the video URL is played. Unlock progress and unlock events from the
 * view model drive the mystery overlay, and taps on the overlay or the content go back to the view
 * model.
 */
package com.valvobex.wallpaper.ui.detail.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.transition.g0_2
import app.databinding.PlayerDetailBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.VideoWallpaper
import com.valvobex.wallpaper.ui.base.BaseFragment2
import com.valvobex.wallpaper.ui.detail.DetailViewModel
import com.valvobex.wallpaper.ui.video.LiveWpControllerImpl
import com.valvobex.util.isLowRamDevice
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valvobex.view.gone
import com.valvobex.view.hide
import com.valvobex.view.show

class VideoDetailTestFragment : BaseFragment2() {

    /**
     * activityViewModels scopes the view model to the host activity, so every fragment of that
     * activity using it sees the same instance.
     */
    private val viewModelDelegate: Lazy<DetailViewModel> = activityViewModels()
    val viewModel: DetailViewModel by viewModelDelegate

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: PlayerDetailBinding

    /**
     * Created in onCreate, so it already exists when onViewCreated calls bindViews and playUri.
     */
    private lateinit var liveWpController: LiveWpControllerImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        @Suppress("DEPRECATION")
        val trackSelector = DefaultTrackSelector(context)
        val player = SimpleExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .build()
        player.volume = 0f
        val size = player.rendererCount
        // The preview plays muted, so every audio renderer is switched off
        repeat(size) {
            if (player.getRendererType(it) == C.TRACK_TYPE_AUDIO) {
                // Each call builds on the current parameters, so several disabled audio renderers
                // add up rather than replacing each other; e.g. with renderer 0 video and renderer
                // 1 audio, only index 1 ends up disabled.
                trackSelector.setParameters(
                    trackSelector
                        .buildUponParameters()
                        .setRendererDisabled(it, true)
                )
            }
        }
        // The clip restarts by itself when it ends, giving an endless loop.
        player.repeatMode = Player.REPEAT_MODE_ONE
        // The video fills the whole surface and any overflow on one axis is cropped.
        player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        liveWpController = LiveWpControllerImpl(player)
        lifecycle.addObserver(liveWpController)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PlayerDetailBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.wallpaper.observe(viewLifecycleOwner, { wallpaper ->
            // A missing wallpaper is treated as an error
            wallpaper ?: return@observe
            when (wallpaper) {
                is VideoWallpaper -> {
                    val context = requireContext()
                    // True when the device reports low RAM; in that case the cross-fade is dropped
                    // and Glide's memory cache is skipped.
                    val isHighSpeed = context.isLowRamDevice()
                    val transition = if (isHighSpeed) {
                        DrawableTransitionOptions().dontTransition()
                    } else {
                        DrawableTransitionOptions.withCrossFade()
                    }
                    // The placeholder colour shows until the image arrives, and the controller
                    // receives this same imageView below.
                    val requestCreator = Glide.with(context)
                        .load(g0_2.B(wallpaper.imageUrl ?: ""))
                        .placeholder(R.color.place_holder_color)
                        .transition(transition)
                        .skipMemoryCache(isHighSpeed)
                    requestCreator.into(binding.imageView)
                    val videoUrl = wallpaper.videoUrl

                    // The views must be bound before playUri so the controller has somewhere to
                    // show the loading bar and the video.
                    liveWpController.bindViews(binding.playerView, binding.imageView, binding.loadingBar)
                    liveWpController.playUri(videoUrl)

                    // The overlay is shown only for wallpapers that are flagged as locked.
                    if (wallpaper.hasMysteryAndUnlock) {
                        binding.mysteryView.show()
                    } else {
                        binding.mysteryView.hide()
                    }
                }
                else -> Unit
            }
        })

        binding.contentLayout.setOnClickListener {
            viewModel.onViewClicked()
        }

        viewModel.unlockProgress.observe(viewLifecycleOwner, EventObserver { index ->
            binding.mysteryView.updateState(index)
        })
        viewModel.unlockEvent.observe(viewLifecycleOwner, EventObserver {
            // Hiding the overlay and telling the view model both wait until the close animation
            // has finished.
            binding.mysteryView.startCloseAnim {
                binding.mysteryView.gone()
                viewModel.onMysteryUnlocked()
            }
        })
        binding.mysteryView.onTryUnlockListener = {
            viewModel.tryUnlock()
        }
    }

    /**
     * The viewModel property already compiles to a JVM getter named getViewModel, so this function
     * is renamed to detailViewModel to avoid a signature clash.
     */
    @JvmName("detailViewModel")
    fun getViewModel(): DetailViewModel = viewModel
}
