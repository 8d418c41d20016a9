/*
 * Shows a preview of one wallpaper in a FrameLayout that holds an image view, a loading bar and a
 * content frame. setWallpaper is called with the wallpaper and a Lifecycle. It stores the
 * wallpaper, inflates the matching renderer into the content frame and wires its load callbacks to
 * the image and loading bar. Only then does it register this layout as a lifecycle observer.
 * Resume, stop and destroy events then start, pause and free a parallax or gravity renderer, while
 * a video's player follows its own controller's observer.
 */
package com.valvobex.wallpaper.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.transition.g0_2
import app.databinding.CoinsCenterNativeAdMaxBinding
import app.databinding.ProgressFrameBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.bumptech.glide.Glide
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.valvobex.jbox2d.BoxRendererView
import com.valvobex.wallpaper.data.model.GravityWallpaper
import com.valvobex.wallpaper.data.model.ParallaxWallpaper
import com.valvobex.wallpaper.data.model.VideoWallpaper
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.toBoxElements
import com.valvobex.wallpaper.misc.report.CrashReporter
import com.valvobex.wallpaper.ui.detail.view.ParallaxPreviewSurfaceView
import com.valvobex.wallpaper.ui.video.LiveWpControllerImpl
import com.valvobex.view.gone
import com.valvobex.view.hide
import com.valvobex.view.show

class WallpaperPreviewLayout(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs), LifecycleEventObserver {

    /**
     * At most one of these three views is set, by inflateWallpaperView for the matching wallpaper
     * type; the others stay null, so the safe calls in the lifecycle handler skip them.
     */
    private var playerView: PlayerView? = null
    private var parallaxView: ParallaxPreviewSurfaceView? = null
    private var gravityView: BoxRendererView? = null

    /**
     * Assigned first in setWallpaper; the lifecycle handler reads it, and the observer is
     * registered only after it is set.
     */
    private lateinit var wallpaper: Wallpaper

    private val binding: ProgressFrameBinding

    private lateinit var liveWpController: LiveWpControllerImpl

    /**
     * The preview layout is inflated without attaching, added as the only child and then bound, so
     * binding's views exist before setWallpaper runs.
     */
    init {
        // 获取子视图
        val childView = LayoutInflater.from(context).inflate(R.layout.layout_wallpaper_preview, this, false)
        // 初始化子视图
        addView(childView)
        binding = ProgressFrameBinding.bind(childView)
    }
    /**
     * Any exception from handling an event goes to CrashReporter instead of reaching the lifecycle
     * dispatcher.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        try {
            handleLifecycleEvent(event)
        } catch (e: Exception) {
            // 捕获异常
            CrashReporter.recordException2(e)
        }
    }

    /**
     * Only parallax and gravity wallpapers react here; video playback is driven by
     * LiveWpControllerImpl's own observer, and plain images need no lifecycle work.
     */
    private fun handleLifecycleEvent(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                when (wallpaper) {
                    is ParallaxWallpaper -> {
                        // ParallaxPreviewSurfaceView
                        parallaxView?.apply {
                            // The parallax image reaches the view only on resume, so a parallax
                            // preview shows nothing until this event arrives, and the image is set
                            // again after each stop and resume.
                            setParallaxImage((wallpaper as ParallaxWallpaper).parallaxImage)
                            renderer.resume()
                        }
                    }

                    is GravityWallpaper -> {
                        // BoxRendererView
                        gravityView?.start()
                    }

                    else -> {
                    }
                }
            }
            Lifecycle.Event.ON_STOP -> {
                when (wallpaper) {
                    is ParallaxWallpaper -> {
                        // ParallaxPreviewSurfaceView
                        parallaxView?.apply {
                            renderer.pause()
                        }
                    }

                    is GravityWallpaper -> {
                        // BoxRendererView
                        gravityView?.stop()
                    }

                    else -> {
                    }
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                when (wallpaper) {
                    is ParallaxWallpaper -> {
                        // ParallaxPreviewSurfaceView
                        parallaxView?.apply {
                            parallaxImage = null
                            renderer.destroy()
                        }
                    }

                    is GravityWallpaper -> {
                        // BoxRendererView
                        gravityView?.apply {
                            // The load callbacks capture this layout's binding; clearing them
                            // drops those references before the renderer is released.
                            onLoadEnd = null
                            onLoadError = null
                            onLoadStart = null
                            release()
                        }
                    }

                    else -> {
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Each wallpaper type inflates its own renderer into flContent; with a plain image, flContent
     * is gone and no renderer view is created.
     */
    private fun inflateWallpaperView() {
        val inflater = LayoutInflater.from(context)
        when(wallpaper){
            is VideoWallpaper ->{
                val videoWallpaperView = CoinsCenterNativeAdMaxBinding.inflateVideo(
                    inflater,
                    binding.flContent
                )
                // The inflated root is cast to the renderer type, so each layout's root must be
                // that view; a mismatch throws ClassCastException, which setWallpaper catches.
                playerView = videoWallpaperView.rootView as PlayerView
            }
            is ParallaxWallpaper ->{
                val parallaxWallpaperView = CoinsCenterNativeAdMaxBinding.inflateParallax(
                    inflater,
                    binding.flContent
                )
                parallaxView = parallaxWallpaperView.rootView as ParallaxPreviewSurfaceView
            }
            is GravityWallpaper ->{
                val gravityWallpaperView = CoinsCenterNativeAdMaxBinding.inflateGravity(
                    inflater,
                    binding.flContent
                )
                gravityView = gravityWallpaperView.rootView as BoxRendererView
            }
            else ->{
                binding.flContent.gone()
            }
        }
    }

    /**
     * Does anything only for gravity wallpapers, after inflateWallpaperView has created
     * gravityView.
     */
    private fun initGravityViewSettings() {
        if (wallpaper is GravityWallpaper) {
            gravityView?.apply {
                // Start shows the still image with the loading bar, end hides both, and an error
                // hides only the bar so the still image stays as the fallback; the parallax
                // callbacks in setWallpaper follow the same pattern.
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

                // Elements are assigned before start so the renderer begins with this wallpaper's
                // gravity image; ON_RESUME calls start again once the observer is added.
                this.boxElements = (wallpaper as GravityWallpaper).gravityImage.toBoxElements()
                start()
            }
        }
    }

    @SuppressLint("CheckResult")
    fun setWallpaper(lifecycle: Lifecycle, wallpaper: Wallpaper) {
        try {
            // Must come before inflateWallpaperView and the type checks, which all read this
            // field.
            this.wallpaper = wallpaper
            inflateWallpaperView()
            val imageUrl = wallpaper.imageUrl
            when(wallpaper){
                is VideoWallpaper ->{
                    initVideoPlayer(lifecycle)
                }
                is ParallaxWallpaper ->{
                    parallaxView?.apply {
                        onParallaxLoadStart = {
                            binding.imageView.show()
                            binding.loadingBar.show()
                        }
                        onParallaxLoadEnd = {
                            binding.imageView.hide()
                            binding.loadingBar.hide()
                        }

                        onParallaxLoadError = {
                            binding.imageView.show()
                            binding.loadingBar.hide()
                        }
                    }
                }
                is GravityWallpaper ->{
                    imageUrl?.apply {
                        loadImage(this)
                    }
                    initGravityViewSettings()
                }
                else ->{
                    imageUrl?.apply {
                        loadImage(this)
                    }
                }
            }
            // Added once the views are set up, so a lifecycle already resumed replays its events
            // onto the wallpaper and shows it now.
            lifecycle.addObserver(this)
        } catch (e: Exception) {
            // An exception anywhere above skips the rest of the setup, addObserver included, so
            // this layout then receives no lifecycle events.
            CrashReporter.recordException2(e)
        }
    }

    private fun initVideoPlayer(lifecycle: Lifecycle) {
        //初始化播放器
        val trackSelector = DefaultTrackSelector(context)
        val exoPlayer: SimpleExoPlayer = SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector)
            .build()
        //静音
        exoPlayer.setVolume(0f)
        //禁用音频
        for (rendererIndex in 0 until exoPlayer.rendererCount) {
            // Each audio renderer is disabled in the track selector as well as muted;
            // buildUponParameters starts from the current parameters, so disabling a second audio
            // renderer keeps the first disabled.
            if (exoPlayer.getRendererType(rendererIndex) == C.TRACK_TYPE_AUDIO) {
                trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(rendererIndex, true))
            }
        }
        //设置循环播放
        exoPlayer.repeatMode = Player.REPEAT_MODE_ONE

        exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        liveWpController = LiveWpControllerImpl(exoPlayer)
        // Registered before setWallpaper adds this layout, so the controller receives each
        // lifecycle event first.
        lifecycle.addObserver(liveWpController)
        val videoWallpaper = wallpaper as VideoWallpaper
        val videoUrl = videoWallpaper.videoUrl
        // The video URL is also loaded into imageView, which is then passed to the controller
        // together with the loading bar.
        loadImage(videoUrl)
        liveWpController.apply {
            // playerView is non-null here because setWallpaper ran inflateWallpaperView for this
            // video wallpaper first.
            bindViews(playerView!!, binding.imageView, binding.loadingBar)
            playUri(videoUrl)
        }
    }

    @SuppressLint("CheckResult")
    private fun loadImage(url: String) {
        // skipMemoryCache makes every load bypass Glide's memory cache, and the colour placeholder
        // shows until the image arrives.
        Glide.with(context)
            .load(g0_2.B(url))
            .placeholder(R.color.place_holder_color)
            .skipMemoryCache(true)
            .into(binding.imageView)
    }
}
