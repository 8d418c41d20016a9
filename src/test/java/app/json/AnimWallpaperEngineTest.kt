/*
 * Sets the home feed's first animation live through the app's real detail flow. It then starts the
 * animation wallpaper service as the system would, and checks that the new engine loads the saved
 * composition at the server's size. The in-memory config is cleared first, so the engine has only
 * the persisted one to read.
 */
package app.json

import android.graphics.PixelFormat
import com.valvobex.animwallpaper.AnimWallpaperService
import com.valvobex.wallpaper.StubServerRule
import com.valvobex.wallpaper.setLive
import com.valvobex.wallpaper.startApp
import com.valvobex.wallpaper.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wallpaper.LiveWallpaperHost

@RunWith(RobolectricTestRunner::class)
class AnimWallpaperEngineTest {
    @get:Rule
    val server = StubServerRule()

    /**
     * Both store fields are static, so they are cleared to keep one test's config and engine out
     * of the next.
     */
    @After
    fun tearDown() {
        WallpaperConfigStore.config = null
        WallpaperConfigStore.engine = null
    }

    @Test
    fun theLiveEngineLoadsTheCompositionSetFromDetail() {
        // The home feed's "Glow 1" (the stand-in server's animation of 100 x 160), set live from its detail page.
        setLive(startApp().get(), "anim_1", 0)
        // As after a restart, the engine that Android then creates has only the config the set saved.
        WallpaperConfigStore.config = null

        val host = LiveWallpaperHost(AnimWallpaperService::class.java)
        val engine = host.engine as AnimWallpaperEngine
        assertSame(engine, WallpaperConfigStore.engine)
        engine.onSurfaceChanged(engine.surfaceHolder, PixelFormat.RGBA_8888, 1080, 1920)
        // waitFor pumps the main looper for up to four seconds until the engine's view holds a
        // composition.
        waitFor(4) { engine.animationView?.composition != null }
        val bounds = engine.animationView!!.composition!!.bounds
        assertEquals(100, bounds.width())
        assertEquals(160, bounds.height())
    }
}
