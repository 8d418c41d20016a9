/*
 * Passes ExoPlayer's first-rendered-frame event on to the live wallpaper controller; every other
 * Player.Listener callback keeps its default empty body.
 */
package player

import com.google.android.exoplayer2.Player
import com.valvobex.wallpaper.ui.video.LiveWpControllerImpl

/** Hides the still image and the loading bar once the video shows its first frame. */
class LivePlayerListener(private val controller: LiveWpControllerImpl) : Player.Listener {
    override fun onRenderedFirstFrame() {
        controller.onFirstFrame()
    }
}
