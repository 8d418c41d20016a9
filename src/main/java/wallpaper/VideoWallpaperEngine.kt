package wallpaper

import android.content.Context
import android.net.Uri
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import app.json.ServiceEngine
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * Plays the applied video, muted and looping, into the wallpaper's surface while it is visible.
 * The video is the uri that c_2.P saved; a newly applied one is picked up the next time the
 * wallpaper shows.
 */
class VideoWallpaperEngine(service: WallpaperService, private val context: Context) : ServiceEngine(service) {

    var player: SimpleExoPlayer? = null
        private set

    private var playingUri: String? = null

    override fun onCreate(surfaceHolder: SurfaceHolder) {
        super.onCreate(surfaceHolder)
        setTouchEventsEnabled(false)
    }

    override fun onSurfaceCreated(holder: SurfaceHolder) {
        super.onSurfaceCreated(holder)
        play(holder)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible && savedUri(context) != playingUri) {
            play(surfaceHolder)
        }
        player?.playWhenReady = visible
    }

    override fun onSurfaceDestroyed(holder: SurfaceHolder) {
        release()
        super.onSurfaceDestroyed(holder)
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
    }

    /** Starts the saved video on the surface; without one the wallpaper stays empty. */
    private fun play(holder: SurfaceHolder) {
        release()
        val uri = savedUri(context) ?: return
        playingUri = uri
        player = SimpleExoPlayer.Builder(context).build().apply {
            setVideoSurface(holder.surface)
            setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            volume = 0f
            repeatMode = Player.REPEAT_MODE_ALL
            setMediaItem(MediaItem.fromUri(Uri.parse(uri)))
            prepare()
            playWhenReady = isVisible
        }
    }

    private fun release() {
        player?.release()
        player = null
        playingUri = null
    }

    companion object {
        const val PREFS_NAME = "video_wallpaper_setting"
        const val KEY_URI = "video_uri"

        /** Saves the video the live wallpaper plays. */
        @JvmStatic
        fun saveUri(context: Context, uri: Uri) {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_URI, uri.toString())
                .apply()
        }

        fun savedUri(context: Context): String? =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_URI, null)
    }
}
