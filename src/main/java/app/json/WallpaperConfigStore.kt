package app.json

import android.content.Context
import com.valvobex.animwallpaper.AnimWallpaperConfig

// Lưu cấu hình hình nền động và engine đang lắng nghe
object WallpaperConfigStore {
    /** The config chosen for the anim live wallpaper; persistConfig saves it once applied. */
    var config: AnimWallpaperConfig? = null

    /** The prefs file and key the config is saved under. */
    const val PREFS_NAME = "anim_wallpaper_setting"
    const val KEY_CONFIG = "anim_wallpaper_config"

    /** The live engine, which is handed each newly saved config. */
    var engine: ConfigChangeListener? = null

    // Hàm helper cho App interact
    fun persistConfig(applicationContext: Context) {
        config?.let {
            updateConfig(applicationContext, it)
        }
    }

    private fun updateConfig(context: Context, newConfig: AnimWallpaperConfig) {
        // Saved with apply(), so the write finishes in the background while the running engine is
        // updated at once.
        val newConfigJson = GsonHolder.gson.toJson(newConfig, AnimWallpaperConfig::class.java) ?: return

        // Lưu vào SharedPreferences (App <-> WallpaperService interact)
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(KEY_CONFIG, newConfigJson)
            .apply()

        // Báo cho Engine đang chạy cập nhật cấu hình
        val cbk = engine
        if (cbk != null) {
            val engine = cbk as AnimWallpaperEngine
            // An equal config is skipped, so saving the same settings again does not reload the
            // animation.
            if (engine.config != newConfig) {
                engine.config = newConfig
                // With a view already present only the URL is swapped; otherwise the whole
                // presentation is built from scratch.
                if (engine.animationView != null) {
                    engine.animationView?.setAnimationFromUrl(newConfig.wallpaperUrl)
                    engine.animationView?.playAnimation()
                } else {
                    val frame = engine.surfaceHolder.surfaceFrame
                    engine.createPresentation(frame.width(), frame.height())
                }
            }
        }
    }
}
