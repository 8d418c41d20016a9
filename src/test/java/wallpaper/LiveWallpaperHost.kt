/*
 * Hosts a live wallpaper service in a Robolectric test the way the system binds one. The
 * constructor sets the default display's committed state to on, then binds the service. It
 * attaches through IWallpaperService with a proxy connection that captures the engine wrapper.
 * After idling the main looper, it reads the engine from that wrapper. Later visibility changes
 * and the final destroy go through the wrapper, as the system's calls would, and each call idles
 * the looper so the engine has handled it. The companion provides a no-op GL10 for calling
 * renderers directly and a helper that writes a one-colour PNG.
 */
package wallpaper

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Rect
import android.hardware.display.DisplayManagerGlobal
import android.os.Binder
import android.os.Looper
import android.service.wallpaper.IWallpaperConnection
import android.service.wallpaper.IWallpaperEngine
import android.service.wallpaper.IWallpaperService
import android.service.wallpaper.WallpaperService
import android.view.Display
import android.view.DisplayInfo
import android.view.WindowManager
import java.awt.image.BufferedImage
import java.io.File
import java.lang.reflect.Proxy
import javax.imageio.ImageIO
import javax.microedition.khronos.opengles.GL10
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Binds a live wallpaper service as the system does (onBind, then IWallpaperService.attach) and
 * keeps the engine it creates, which the test drives through the IWallpaperEngine the system holds.
 */
class LiveWallpaperHost<S : WallpaperService>(serviceClass: Class<S>, isPreview: Boolean = false) {
    /**
     * Robolectric creates and starts the service before it is bound.
     */
    val service: S = Robolectric.setupService(serviceClass)
    /**
     * Filled in by the connection's attachEngine call and null until attach has run. The public
     * methods assume it has been set.
     */
    private var engineWrapper: IWallpaperEngine? = null
    val engine: WallpaperService.Engine

    init {
        // The screen is on, as when a wallpaper shows: Robolectric's display leaves its committed
        // state unknown, and an engine is then never told it is visible.
        val displays = DisplayManagerGlobal.getInstance()
        // Only the committed state is changed. The rest of the default display's info is passed
        // back to the shadow unchanged.
        val info = displays.getDisplayInfo(Display.DEFAULT_DISPLAY).apply { committedState = Display.STATE_ON }
        ReflectionHelpers.callInstanceMethod<Any>(
            Shadow.extract(displays), "changeDisplay",
            ClassParameter.from(Int::class.javaPrimitiveType, Display.DEFAULT_DISPLAY),
            ClassParameter.from(DisplayInfo::class.java, info)
        )
        // The proxy keeps the wrapper handed to attachEngine and answers asBinder with a new
        // Binder. It returns null for every other call on the connection.
        val connection = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(IWallpaperConnection::class.java)
        ) { _, method, args ->
            when (method.name) {
                "attachEngine" -> engineWrapper = args[0] as IWallpaperEngine
                "asBinder" -> return@newProxyInstance Binder()
            }
            null
        } as IWallpaperConnection
        val binder = service.onBind(Intent(WallpaperService.SERVICE_INTERFACE))
        // Attaches as the system wallpaper on the default display, with a 1080 x 1920 size, an
        // empty rect and the preview flag from the constructor.
        IWallpaperService.Stub.asInterface(binder).attach(
            connection, Binder(), WindowManager.LayoutParams.TYPE_WALLPAPER, isPreview, 1080, 1920,
            Rect(), Display.DEFAULT_DISPLAY, WallpaperManager.FLAG_SYSTEM, null
        )
        // Runs the work that attach queued on the main looper, so attachEngine has been called
        // before the engine is read.
        idle()
        // The wrapper holds the engine in its private mEngine field, which is read by reflection.
        engine = ReflectionHelpers.getField(engineWrapper!!, "mEngine")
    }

    fun setVisibility(visible: Boolean) {
        engineWrapper!!.setVisibility(visible)
        idle()
    }

    /** The system lets the wallpaper go: the engine is destroyed. */
    fun destroy() {
        engineWrapper!!.destroy()
        idle()
    }

    companion object {
        /** The GL thread never runs here: tests call the renderers with this stand-in context. */
        val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10

        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** A real PNG on disk, [width] x [height]. */
        fun png(name: String, width: Int, height: Int): String {
            val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
            // Every pixel gets the same ARGB value, and the function returns the file's absolute
            // path.
            ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB).apply {
                for (x in 0 until width) for (y in 0 until height) setRGB(x, y, 0xFF3366CC.toInt())
            }, "png", file)
            return file.absolutePath
        }
    }
}
