/*
 * Plays a Lottie animation as a live wallpaper by creating a virtual display that draws into the
 * wallpaper surface and showing a Presentation on it whose only content is a LottieAnimationView.
 * createPresentation builds everything and runs when the surface size changes, or when the
 * wallpaper becomes visible with no presentation yet. The config comes from WallpaperConfigStore,
 * or outside preview from JSON saved in shared preferences. Only the non-preview engine registers
 * itself in WallpaperConfigStore, so newly saved configs reach it. Visibility pauses and resumes
 * playback, and onDestroy releases the view, display and presentation.
 */
package app.json

import android.app.Presentation
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.valvobex.animwallpaper.AnimWallpaperConfig
import com.valvobex.animwallpaper.AnimWallpaperService
import android.view.Gravity

class AnimWallpaperEngine(val service: AnimWallpaperService) : ServiceEngine(service), ConfigChangeListener {

    /**
     * Recreated on each successful createPresentation at the new size, and released in onDestroy.
     */
    var virtualDisplay: VirtualDisplay? = null
    var presentation: Presentation? = null
    var animationView: LottieAnimationView? = null
    /**
     * The config last applied; WallpaperConfigStore compares a newly saved config against it and
     * overwrites it.
     */
    var config: AnimWallpaperConfig? = null

    init {
        // Offset and touch events are turned off, so this engine gets no scroll-offset or touch
        // callbacks.
        setOffsetNotificationsEnabled(false)
        setTouchEventsEnabled(false)
    }

    fun createPresentation(width: Int, height: Int) {
        // A zero or negative size, such as an empty surface frame, returns early and leaves any
        // existing display and presentation in place.
        if (width <= 0 || height <= 0) return

        // Đọc cấu hình
        val store = WallpaperConfigStore
        // Preview uses only the in-memory config. Outside preview, the saved JSON is the fallback.
        // Missing or unparseable JSON gives null, and the method then returns without building
        // anything.
        val cfg = (if (isPreview) store.config
        else (store.config ?: service.getSharedPreferences(WallpaperConfigStore.PREFS_NAME, Context.MODE_PRIVATE)
            .getString(WallpaperConfigStore.KEY_CONFIG, null)?.let {
                try {
                    GsonHolder.gson.fromJson(it, AnimWallpaperConfig::class.java)
                } catch (e: Exception) {
                    null
                }
            }) as AnimWallpaperConfig?) ?: return

        // Lưu lại config hiện tại để so sánh lúc đổi cài đặt
        config = cfg

        val displayManager = service.applicationContext.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        // The old display is released before a new one is made at the new size, so a resize
        // replaces the output instead of adding a second display.
        virtualDisplay?.release()

        // Tạo VirtualDisplay giả
        virtualDisplay = displayManager.createVirtualDisplay(
            "ANIM_DISPLAY",
            width,
            height,
            Resources.getSystem().displayMetrics.densityDpi,
            surfaceHolder.surface,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION
        )

        // The old presentation was bound to the released display, so it is dismissed and rebuilt
        // on the new one.
        presentation?.dismiss()
        presentation = Presentation(service, virtualDisplay?.getDisplay())
        presentation?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.YELLOW))

        presentation?.window?.attributes = presentation?.getWindow()?.attributes?.apply {
            type = WindowManager.LayoutParams.TYPE_PRIVATE_PRESENTATION
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
            gravity = Gravity.TOP or Gravity.START
            flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        }

        presentation?.setCancelable(false)
        presentation?.setCanceledOnTouchOutside(false)
        presentation?.window?.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        presentation?.getWindow()?.getDecorView()?.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // Đổ dữ liệu animationView
        animationView = LottieAnimationView(service.applicationContext)
        // A missing or malformed color string falls back to black. A string that parses to fully
        // transparent, such as "#00000000", skips the background at the check below.
        val bg = try {
            Color.parseColor(cfg.backgroundColor)
        } catch (e: Exception) {
            Color.BLACK
        }
        if (bg != Color.TRANSPARENT) {
            animationView?.background = ColorDrawable(bg)
        }
        // A repeat count of -1 loops the animation without end.
        animationView?.setRepeatCount(-1)
        animationView?.setScaleType(ImageView.ScaleType.CENTER_CROP)
        animationView?.setAnimationFromUrl(cfg.wallpaperUrl)
        animationView?.playAnimation()
        // The !! cannot fail here, because animationView was assigned a few lines above.
        presentation?.setContentView(animationView!!, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ))
        presentation?.show()
    }

    override fun onCreate(surfaceHolder: SurfaceHolder) {
        if (!isPreview) {
            // Preview engines never register, so configs saved through WallpaperConfigStore reach
            // only the real wallpaper engine.
            WallpaperConfigStore.engine = this
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps a newer registered engine from being cleared when an older one
        // is destroyed.
        if (WallpaperConfigStore.engine === this) {
            WallpaperConfigStore.engine = null
        }
        animationView?.cancelAnimation()
        animationView = null
        virtualDisplay?.release()
        virtualDisplay = null
        presentation?.cancel()
        presentation?.dismiss()
        presentation = null
        config = null
    }

    override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        createPresentation(width, height)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            // Presentation is still null when an earlier build returned early for lack of size or
            // config, so becoming visible retries with the current frame.
            if (presentation == null) {
                val frame = surfaceHolder.surfaceFrame
                createPresentation(frame.width(), frame.height())
            } else {
                animationView?.resumeAnimation()
            }
        } else {
            animationView?.pauseAnimation()
        }
    }
}
