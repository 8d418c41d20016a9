/*
 * Shows a video wallpaper preview: a muted, looping player is built once in onCreate and handed to
 * a controller that observes the fragment's lifecycle, while onViewCreated wires up each newly
 * created view. The activity-scoped view model drives the screen. Its wallpaper value loads the
 * cover image and starts playback, and its unlock progress and unlock events update a mystery
 * overlay. Content clicks and unlock attempts from the overlay go back to the view model.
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
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.VideoWallpaper
import com.valvobex.wallpaper.ui.base.BaseFragment2
import com.valvobex.wallpaper.ui.detail.DetailViewModel
import com.valvobex.wallpaper.ui.video.LiveWpControllerImpl
import app.databinding.PlayerDetailBinding
import com.valvobex.util.isLowRamDevice
import com.valvobex.view.gone
import com.valvobex.view.hide
import com.valvobex.view.show

class VideoDetailFragment : BaseFragment2() {

    lateinit var binding: PlayerDetailBinding

    lateinit var liveWpController: LiveWpControllerImpl

    val viewModel: DetailViewModel by activityViewModels()

    /**
     * The player is created here, not in onCreateView, so one player lasts for the fragment's
     * whole life and outlives any single view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        val trackSelector = DefaultTrackSelector(context)
        val player = SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build()
        player.volume = 0f
        // Previews play muted: switch off every audio renderer
        for (i in 0 until player.rendererCount) {
            if (player.getRendererType(i) == C.TRACK_TYPE_AUDIO) {
                // setParameters replaces the whole parameter set, so each call starts from the
                // current parameters to keep renderers disabled earlier in the loop.
                trackSelector.setParameters(
                    trackSelector.buildUponParameters().setRendererDisabled(i, true)
                )
            }
        }
        // Repeats the single clip forever; the cropping mode fills the view without bars and cuts
        // off the overflowing edges.
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        liveWpController = LiveWpControllerImpl(player)
        lifecycle.addObserver(liveWpController)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlayerDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.wallpaper.observe(viewLifecycleOwner) {
            // Wallpapers that are not VideoWallpaper are ignored, leaving the current image and
            // playback untouched.
            val item = it as? VideoWallpaper ?: return@observe
            val ctx = requireContext()
            // On low-RAM devices the crossfade is dropped and the image is kept out of Glide's
            // memory cache; a null imageUrl is passed on as an empty string.
            val skipAnim = ctx.isLowRamDevice()
            Glide.with(ctx)
                .load(g0_2.B(item.imageUrl ?: ""))
                .placeholder(R.color.place_holder_color)
                .transition(if (skipAnim) DrawableTransitionOptions().dontTransition() else DrawableTransitionOptions.withCrossFade())
                .skipMemoryCache(skipAnim)
                .into(binding.imageView)
            val uri = item.videoUrl
            // Views are rebound before each playUri because binding points to new views after the
            // view is recreated.
            liveWpController.bindViews(binding.playerView, binding.imageView, binding.loadingBar)
            liveWpController.playUri(uri)
            val hasMysteryAndUnlock = item.hasMysteryAndUnlock
            if (hasMysteryAndUnlock) {
                binding.mysteryView.show()
            } else {
                binding.mysteryView.hide()
            }
        }
        binding.contentLayout.setOnClickListener {
            viewModel.onViewClicked()
        }
        viewModel.unlockProgress.observe(viewLifecycleOwner, EventObserver<Int> {
            binding.mysteryView.updateState(it)
        })

        viewModel.unlockEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
            // The overlay is hidden and the view model notified only after the close animation
            // ends.
            binding.mysteryView.startCloseAnim {
                binding.mysteryView.gone()
                viewModel.onMysteryUnlocked()
            }
        })
        binding.mysteryView.onTryUnlockListener = {
            viewModel.tryUnlock()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
