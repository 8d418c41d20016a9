/*
 * Hosts a preview of a DIY wallpaper and picks one of four modes from the wallpaper's runtime
 * type: video, parallax, gravity or a plain image. setWallpaper stores the wallpaper, inflates the
 * matching child view into the content frame and wires loading callbacks to the shared image view
 * and loading bar. It then registers the layout as a lifecycle observer, so resume, stop and
 * destroy events pause, restart and release that child. Video playback goes through a separate
 * controller that observes the same lifecycle. When previewType is not 1, measurement forces the
 * layout to the screen-derived aspect ratio.
 */
package com.valvobex.wallpaper.ui.diy.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.databinding.CoinsCenterNativeAdMaxBinding
import app.databinding.ProgressFrameBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.valvobex.jbox2d.BoxRendererView
import com.valvobex.util.ScreenUtil
import com.valvobex.wallpaper.data.model.diy.DiyGravityWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyParallaxWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyVideoWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyWallpaper
import com.valvobex.wallpaper.misc.report.CrashReporter
import com.valvobex.wallpaper.ui.detail.view.ParallaxPreviewSurfaceView
import com.valvobex.wallpaper.ui.video.LiveWpControllerImpl
import com.valvobex.view.gone
import com.valvobex.view.hide
import com.valvobex.view.show

/**
 * Must get setWallpaper before any lifecycle event reaches handleLifecycleEvent, because
 * diyWallpaper is lateinit and is read there.
 */
class DiyPreviewLayout(
    private val mContext: Context, attrs: AttributeSet?
) : FrameLayout(mContext, attrs, 0), LifecycleEventObserver {

    private val binding: ProgressFrameBinding
    private lateinit var diyWallpaper: DiyWallpaper
    /**
     * Only set for video wallpapers, inside initVideoPlayer.
     */
    private lateinit var liveWpController: LiveWpControllerImpl
    /**
     * At most one of these three views is non-null after inflatePreviewContent, matching the
     * wallpaper's type.
     */
    private var playerView: PlayerView? = null
    private var parallaxView: ParallaxPreviewSurfaceView? = null
    private var gravityView: BoxRendererView? = null
    /**
     * Read once at construction and used by onMeasure as width divided by height, since height is
     * derived as width / ratio.
     */
    private val aspectRatio = ScreenUtil.getScreenRatio(mContext)

    /**
     * 1 keeps normal measurement. 2 also switches the video or image to height-driven sizing in
     * setWallpaper. Any value other than 1 turns on ratio measurement.
     */
    var previewType = 1

    init {
        // Inflated with attachToRoot false and added by hand, so the returned view is the inflated
        // root that ProgressFrameBinding.bind expects.
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_diy_preview, this, false)
        addView(view)
        val typedArray = mContext.obtainStyledAttributes(attrs, com.valvobex.wallpaper.R.styleable.attrIdsSixth)
        // Falls back to 1 when the attribute is absent, so XML without it measures normally.
        previewType = if (typedArray.hasValue(0)) typedArray.getInt(0, 1) else 1
        typedArray.recycle()
        binding = ProgressFrameBinding.bind(view)
    }

    fun setWallpaper(lifecycle: Lifecycle, wallpaper: DiyWallpaper) {
        try {
            // Assigned first because inflatePreviewContent and applyResizeMode both branch on
            // diyWallpaper.
            this.diyWallpaper = wallpaper
            inflatePreviewContent()
            // Runs after inflation so playerView already exists for the video case.
            if (previewType == 2) applyResizeMode()
            val imgUrl = this.diyWallpaper.imgUrl ?: ""
            when (wallpaper) {
                is DiyVideoWallpaper -> initVideoPlayer(lifecycle)
                is DiyParallaxWallpaper -> parallaxView?.apply {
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
                is DiyGravityWallpaper -> {
                    // Puts the still image in place before the gravity view starts, so it shows
                    // until onLoadEnd hides it.
                    loadImage(imgUrl)
                    initGravityWallpaperViewSettings()
                }
                else -> loadImage(imgUrl)
            }
            // Added once the views are set up, so a lifecycle already resumed replays its events
            // onto the wallpaper and shows it now.
            lifecycle.addObserver(this)
        } catch (e: Exception) {
            // Failures are only recorded, not rethrown. If one happens before addObserver, the
            // layout never receives lifecycle events.
            CrashReporter.recordException(e)
        }
    }

    private fun inflatePreviewContent() {
        val layoutInflater = LayoutInflater.from(mContext)
        // Each supported type inflates its own root into flContent. Any other type hides flContent
        // and shows only the image view.
        when (diyWallpaper) {
            is DiyVideoWallpaper -> CoinsCenterNativeAdMaxBinding.inflateVideo(layoutInflater, binding.flContent)
                .apply { playerView = rootView as PlayerView }
            is DiyParallaxWallpaper -> CoinsCenterNativeAdMaxBinding.inflateParallax(layoutInflater, binding.flContent)
                .apply { parallaxView = rootView as ParallaxPreviewSurfaceView }
            is DiyGravityWallpaper -> CoinsCenterNativeAdMaxBinding.inflateGravity(layoutInflater, binding.flContent)
                .apply { gravityView = rootView as BoxRendererView }
            else -> binding.flContent.gone()
        }
    }

    private fun applyResizeMode() {
        if (diyWallpaper is DiyVideoWallpaper) {
            // Video scales to the full height and keeps its aspect. Images instead wrap their
            // width with adjustViewBounds so the bitmap keeps its proportions.
            playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
        } else {
            binding.imageView.adjustViewBounds = true
            binding.imageView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = LayoutParams.WRAP_CONTENT
                height = LayoutParams.MATCH_PARENT
            }
        }
    }

    private fun initGravityWallpaperViewSettings() {
        // Returns without effect for any other wallpaper type.
        val gravityWallpaper = diyWallpaper as? DiyGravityWallpaper ?: return
        gravityView?.apply {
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
            // Elements are set before start() so the first run already has them.
            boxElements = gravityWallpaper.toBoxElements()
            start()
        }
    }

    private fun initVideoPlayer(lifecycle: Lifecycle) {
        val trackSelector = DefaultTrackSelector(mContext)
        val player = SimpleExoPlayer.Builder(mContext)
            .setTrackSelector(trackSelector)
            .build()
        // Muted as well as having its audio renderers disabled below.
        player.volume = 0F

        // Disable every audio renderer so the preview plays silently
        for (index in 0 until player.rendererCount) {
            if (player.getRendererType(index) == C.TRACK_TYPE_AUDIO) {
                // Each call builds on the current parameters, so a renderer disabled in an earlier
                // iteration stays disabled.
                trackSelector.setParameters(
                    trackSelector.buildUponParameters().setRendererDisabled(index, true)
                )
            }
        }

        // Loops the single clip without end.
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING

        liveWpController = LiveWpControllerImpl(player)
        // Registered before setWallpaper adds this layout as an observer, so the controller
        // receives lifecycle events first.
        lifecycle.addObserver(liveWpController)

        // A null URL stops here, after the controller is already observing, so no views are bound
        // and nothing plays.
        val videoUrl = (diyWallpaper as DiyVideoWallpaper).videoUrl ?: return

        // The same URL goes to Glide for the image view before playback starts.
        loadImage(videoUrl)
        playerView?.let { liveWpController.bindViews(it, binding.imageView, binding.loadingBar) }
        liveWpController.playUri(videoUrl)
    }

    private fun loadImage(url: String) {
        // Memory cache is skipped, so each call fetches the resource through Glide's other cache
        // layers or the network.
        Glide.with(mContext)
            .load(url)
            .skipMemoryCache(true)
            .into(binding.imageView)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpecVal = widthMeasureSpec
        var heightMeasureSpecVal = heightMeasureSpec
        // Type 1 leaves sizing entirely to FrameLayout.
        if (previewType == 1) {
            super.onMeasure(widthMeasureSpecVal, heightMeasureSpecVal)
            return
        }

        val widthMode = MeasureSpec.getMode(widthMeasureSpecVal)
        val heightMode = MeasureSpec.getMode(heightMeasureSpecVal)
        val widthSize = MeasureSpec.getSize(widthMeasureSpecVal)
        val heightSize = MeasureSpec.getSize(heightMeasureSpecVal)
        var realWidth = widthSize - paddingLeft - paddingRight
        var realHeight = heightSize - paddingTop - paddingBottom
        var ratio = aspectRatio

        // With width EXACTLY 1080, no padding and ratio 0.5, height becomes (0.5 + 2160).toInt() =
        // 2160. The 0.5 rounds to the nearest pixel.
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY && ratio != 0f) {
            // Width exact but height is not, set the height to just fit its ratio.
            realHeight = (0.5f + realWidth / ratio).toInt()
            heightMeasureSpecVal = MeasureSpec.makeMeasureSpec(
                realHeight + paddingTop + paddingBottom, MeasureSpec.EXACTLY
            )
        } else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY && ratio != 0f) {
            // With height EXACTLY 2160 and ratio 0.5, width becomes (0.5 + 1080).toInt() = 1080.
            realWidth = (0.5f + realHeight * ratio).toInt()
            widthMeasureSpecVal = MeasureSpec.makeMeasureSpec(
                realWidth + paddingLeft + paddingRight, MeasureSpec.EXACTLY
            )
        }
        // When both or neither dimension is exact, or ratio is 0, the original specs pass through
        // unchanged.
        super.onMeasure(widthMeasureSpecVal, heightMeasureSpecVal)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        try {
            // Errors from the child views are recorded so a lifecycle callback never throws to the
            // caller.
            handleLifecycleEvent(event)
        } catch (e: Exception) {
            CrashReporter.recordException(e)
        }
    }

    /**
     * Covers only parallax and gravity. Video pause and resume belong to liveWpController's own
     * observer, and image previews ignore events.
     */
    fun handleLifecycleEvent(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (diyWallpaper is DiyParallaxWallpaper) {
                    val parallaxWallpaper = diyWallpaper as DiyParallaxWallpaper
                    // The image is set again on every resume, which triggers the load callbacks
                    // wired in setWallpaper.
                    parallaxView?.setParallaxImage(parallaxWallpaper.toParallaxImage())
                    parallaxView?.renderer?.resume()
                } else if (diyWallpaper is DiyGravityWallpaper) {
                    gravityView?.start()
                }
            }
            Lifecycle.Event.ON_STOP -> {
                if (diyWallpaper is DiyParallaxWallpaper) {
                    parallaxView?.renderer?.pause()
                } else if (diyWallpaper is DiyGravityWallpaper) {
                    gravityView?.stop()
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                if (diyWallpaper is DiyParallaxWallpaper) {
                    parallaxView?.parallaxImage = null
                    // The image reference is cleared before the renderer is destroyed.
                    parallaxView?.renderer?.destroy()
                } else if (diyWallpaper is DiyGravityWallpaper) {
                    gravityView?.apply {
                        // Callbacks are cleared before release so they no longer hold this
                        // layout's binding.
                        onLoadStart = null
                        onLoadEnd = null
                        onLoadError = null
                        release()
                    }
                }
            }
            else -> {}
        }
    }
}
