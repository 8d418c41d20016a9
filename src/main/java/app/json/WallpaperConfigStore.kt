package app.json

import android.content.Context
import androidx.fragment.app.g_2
import com.valvobex.animwallpaper.AnimWallpaperConfig

// Lưu cấu hình hình nền động và engine đang lắng nghe
object WallpaperConfigStore {
    /**
     * Holds the in-memory config in d, the prefs file name in a_4, the prefs key in b, and the
     * live engine in e.
     */
    val configStore = g_2()

    // Hàm helper cho App interact
    fun persistConfig(applicationContext: Context) {
        (configStore.d as AnimWallpaperConfig?)?.let {
            updateConfig(applicationContext, it)
        }
    }

    private fun updateConfig(context: Context, newConfig: AnimWallpaperConfig) {
        val store = configStore
        // Saved with apply(), so the write finishes in the background while the running engine is
        // updated at once.
        val newConfigJson = GsonHolder.gson.toJson(newConfig, AnimWallpaperConfig::class.java) ?: return

        // Lưu vào SharedPreferences (App <-> WallpaperService interact)
        context.getSharedPreferences(store.a_4 as String, Context.MODE_PRIVATE).edit()
            .putString(store.b as String, newConfigJson)
            .apply()

        // Báo cho Engine đang chạy cập nhật cấu hình
        val cbk = store.e
        if (cbk != null) {
            val engine = cbk as AnimWallpaperEngine
            // An equal config is skipped, so saving the same settings again does not reload the
            // animation.
            if (engine.config != newConfig) {
                // With a view already present only the URL is swapped; otherwise the whole
                // presentation is built from scratch.
                if (engine.animationView != null) {
                    engine.animationView?.setAnimationFromUrl(newConfig.wallpaperUrl)
                    engine.animationView?.f()
                } else {
                    val frame = engine.surfaceHolder.surfaceFrame
                    engine.createPresentation(frame.width(), frame.height())
                }
            }
        }
    }
}
