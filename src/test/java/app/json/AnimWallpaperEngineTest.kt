package app.json

import android.graphics.PixelFormat
import com.sun.net.httpserver.HttpServer
import com.valvobex.animwallpaper.AnimWallpaperConfig
import com.valvobex.animwallpaper.AnimWallpaperService
import com.valvobex.wallpaper.waitFor
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import wallpaper.LiveWallpaperHost

@RunWith(RobolectricTestRunner::class)
class AnimWallpaperEngineTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Serves one Lottie animation of 100 x 80, as the app's server does. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/anim.json") { exchange ->
            val body = """{"v":"5.7.4","fr":30,"ip":0,"op":60,"w":100,"h":80,"layers":[]}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun tearDown() {
        server.stop(0)
        WallpaperConfigStore.config = null
        WallpaperConfigStore.engine = null
    }

    @Test
    fun theLiveEngineLoadsTheSavedComposition() {
        val config = AnimWallpaperConfig("#112233", "http://127.0.0.1:${server.address.port}/anim.json")
        // What the set-as dialog does: choose the config, save it once the wallpaper is set.
        WallpaperConfigStore.config = config
        WallpaperConfigStore.persistConfig(app)
        WallpaperConfigStore.config = null

        val host = LiveWallpaperHost(AnimWallpaperService::class.java)
        val engine = host.engine as AnimWallpaperEngine
        assertSame(engine, WallpaperConfigStore.engine)
        engine.onSurfaceChanged(engine.surfaceHolder, PixelFormat.RGBA_8888, 1080, 1920)
        assertEquals(config, engine.config)
        waitFor(4) { engine.animationView?.composition != null }
        val bounds = engine.animationView!!.composition!!.bounds
        assertEquals(100, bounds.width())
        assertEquals(80, bounds.height())
    }
}
