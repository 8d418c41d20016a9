/*
 * Drives the video wallpaper engine through its surface and visibility callbacks under Robolectric
 * and checks which video its player holds. The engine comes from a LiveWallpaperHost built for
 * VideoWallpaperService. Its surface is created before anything is asserted, and visibility
 * switches whether the player plays. Destroying the surface leaves the engine with no player.
 */
package wallpaper

import android.net.Uri
import com.android.billingclient.api.c_2
import com.valvobex.videowallpaper.VideoWallpaperService
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VideoWallpaperEngineTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Gives null when there is no player or no current media item, so a missing player makes the
     * equality checks fail rather than throw.
     */
    private fun VideoWallpaperEngine.playing() = player?.currentMediaItem?.playbackProperties?.uri

    @Test
    fun playsTheAppliedVideoWhileVisible() {
        val first = Uri.fromFile(File(app.filesDir, "diy/video/1/clip.mp4"))
        // What DIY's apply saves before it opens the live wallpaper picker.
        c_2.P(app, 2, first, 90)
        val host = LiveWallpaperHost(VideoWallpaperService::class.java)
        val engine = host.engine as VideoWallpaperEngine
        engine.onSurfaceCreated(engine.surfaceHolder)
        assertEquals(first, engine.playing())

        host.setVisibility(true)
        assertTrue(engine.player!!.playWhenReady)
        host.setVisibility(false)
        assertFalse(engine.player!!.playWhenReady)

        // Applied while this wallpaper is already set: it plays once the wallpaper shows again.
        val second = Uri.fromFile(File(app.filesDir, "diy/video/2/clip.mp4"))
        c_2.P(app, 2, second, 0)
        host.setVisibility(true)
        assertEquals(second, engine.playing())

        engine.onSurfaceDestroyed(engine.surfaceHolder)
        assertNull(engine.player)
    }
}
