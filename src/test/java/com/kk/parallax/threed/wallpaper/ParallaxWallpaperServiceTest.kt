/*
 * Drives the parallax wallpaper engine the way the system does and checks what its renderer draws.
 * A two-layer image is saved through WallpaperState and a host creates the engine. The private
 * renderer is then reached by reflection to wait for its bitmaps, size the surface and draw
 * frames. One test feeds gyroscope events and compares the model matrix translation with offsets
 * worked out from the layer's power; the other checks that saving a new image reaches the running
 * renderer.
 */
package com.kk.parallax.threed.wallpaper

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.util.SparseArray
import com.kk.parallax3d.model.Layer
import com.kk.parallax3d.model.ParallaxImage
import com.kk.parallax3d.model.Power
import com.valvobex.wallpaper.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.util.ReflectionHelpers.getField
import wallpaper.LiveWallpaperHost
import wallpaper.LiveWallpaperHost.Companion.gl
import wallpaper.LiveWallpaperHost.Companion.png

@RunWith(RobolectricTestRunner::class)
class ParallaxWallpaperServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The back layer has zero power and stays still, while the front layer takes the power under
     * test.
     */
    private fun image(power: Power) = ParallaxImage(
        "#000000",
        listOf(Layer(0, png("back.png", 30, 50), Power(0f, 0f), null), Layer(1, png("front.png", 20, 20), power, null))
    )

    @After
    fun tearDown() {
        // The listener is static; resetting it keeps this test's engine out of the next test.
        ParallaxWallpaperSettings.onParallaxImageChangedListener = null
    }

    @Test
    fun theSavedLayersMoveByTheGyroscope() {
        val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE)
        // The sensor is registered before the engine starts, so a gyroscope is there when the
        // engine asks the sensor manager for one.
        shadowOf(sensorManager).addSensor(gyroscope)
        // What DIY's apply and the set-as dialog save.
        WallpaperState.setParallaxImage(app, image(Power(0.6f, 0.8f)))

        val host = LiveWallpaperHost(ParallaxWallpaperService::class.java)
        val engine = (host.engine as ParallaxWallpaperService.ParallaxWallpaperEngine).parallaxEngine!!
        val renderer: Any = getField(engine, "renderer")
        // Waits until both layers have bitmaps before any frame is drawn.
        waitFor(4) { getField<SparseArray<*>>(renderer, "bitmapLayers").size() == 2 }
        val onSurfaceChanged = renderer.javaClass.getMethod("onSurfaceChanged", javax.microedition.khronos.opengles.GL10::class.java, Int::class.java, Int::class.java)
        val onDrawFrame = renderer.javaClass.getMethod("onDrawFrame", javax.microedition.khronos.opengles.GL10::class.java)
        onSurfaceChanged.invoke(renderer, gl, 1080, 1920)
        host.setVisibility(true)
        fun offset(): FloatArray {
            onDrawFrame.invoke(renderer, gl)
            // A 4x4 matrix stored column by column keeps its x and y translation at indices 12 and
            // 13.
            val model = getField<FloatArray>(renderer, "modelMatrix")
            return floatArrayOf(model[12], model[13])
        }

        // The phone tilts back about its x axis at 2 rad/s for a tenth of a second.
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(gyroscope, floatArrayOf(0f, 0f, 0f)).setTimestamp(1_000_000_000L).build()
        )
        // The first event, at zero rate, gives a starting timestamp; this one, 100 ms later,
        // reports 2 rad/s about x.
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(gyroscope, floatArrayOf(2f, 0f, 0f)).setTimestamp(1_100_000_000L).build()
        )
        val angles = FloatArray(3)
        engine.orientationProvider.getEulerAngles(angles)
        assertNotEquals(0f, angles[1], 0.01f)
        // Portrait: the pitch moves the layer up or down by its y power, less the part of the
        // screen the layer already covers (1920 of 1920 * 1.28).
        val expectedY = -angles[1] * (1f - 1f / 1.28f) * 0.8f * 0.5f
        // Across the screen the layer is 1920 * 1.28 = 2457.6 wide, so 1 - 1080 / 2457.6 is about
        // 0.56; times 0.6 power and 0.5 this is about 0.168 per radian of roll.
        val expectedX = angles[2] * (1f - 1080f / (1920f * 1.28f)) * 0.6f * 0.5f
        // The y factor is (1 - 1 / 1.28) * 0.8 * 0.5 = 0.0875, so a pitch of 0.2 rad would expect
        // a y of -0.0175.
        val moved = offset()
        assertEquals(expectedY, moved[1], 1e-4f)
        assertEquals(expectedX, moved[0], 1e-4f)
    }

    @Test
    fun aNewlyAppliedImageReachesTheLiveEngine() {
        WallpaperState.setParallaxImage(app, image(Power(1f, 1f)))
        val host = LiveWallpaperHost(ParallaxWallpaperService::class.java)
        // The renderer starts with the layers of the image saved before the host was made.
        val renderer: Any = getField((host.engine as ParallaxWallpaperService.ParallaxWallpaperEngine).parallaxEngine!!, "renderer")
        assertEquals(image(Power(1f, 1f)).layers, getField(renderer, "imageLayers"))

        // Saving again while the engine runs updates the same renderer object with no new host,
        // and the stored image must match too.
        WallpaperState.setParallaxImage(app, image(Power(0.2f, 0f)))
        assertEquals(image(Power(0.2f, 0f)).layers, getField(renderer, "imageLayers"))
        assertEquals(image(Power(0.2f, 0f)), WallpaperState.getParallaxImage(app))
    }
}
