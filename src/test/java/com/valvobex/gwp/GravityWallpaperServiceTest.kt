/*
 * Runs the gravity wallpaper's engine and its physics renderer as the system would. Elements are
 * set on the static settings, the host creates the engine, and frames are drawn by hand to step
 * the bodies. Accelerometer events turn gravity, and destroying the host must release the sensor
 * and the world. A second test checks that only a live engine, not a preview, loads the elements
 * saved as JSON.
 */
package com.valvobex.gwp

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.valvobex.jbox2d.BoxElements
import com.valvobex.jbox2d.Element
import com.valvobex.wallpaper.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import wallpaper.LiveWallpaperHost
import wallpaper.LiveWallpaperHost.Companion.gl
import wallpaper.LiveWallpaperHost.Companion.png

@RunWith(RobolectricTestRunner::class)
class GravityWallpaperServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun elements() = BoxElements(
        "#203040", png("bg.png", 40, 60),
        listOf(Element(png("ball.png", 60, 60), 1f, 1), Element(png("box.png", 90, 30), 2f, 0))
    )

    /**
     * Both fields are static and outlive a test, so they are cleared after each.
     */
    @After
    fun tearDown() {
        GravityWallpaperSettings.boxElements = null
        GravityWallpaperSettings.activeEngine = null
    }

    @Test
    fun bodiesFallDownAndTheAccelerometerTurnsGravity() {
        val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensorManager).addSensor(accelerometer)
        // Set before the host is built, so the engine reads these elements when it starts.
        GravityWallpaperSettings.boxElements = elements()
        val host = LiveWallpaperHost(GravityWallpaperService::class.java)
        val renderer = (host.engine as GravityWallpaperService.GravityWallpaperEngine).glRenderer!!.renderer
        waitFor(4) { renderer.elements.size == 2 }
        renderer.onSurfaceChanged(gl, 1080, 1920)
        host.setVisibility(true)
        // Larger y is further down the screen here: the first check expects every y to grow as the
        // bodies fall.
        fun heights() = renderer.elementBodies.values.map { it!!.position.y }

        val start = heights()
        // Each drawn frame steps the world, so 30 frames give the bodies time to move.
        repeat(30) { renderer.onDrawFrame(gl) }
        val fallen = heights()
        assertTrue("$start -> $fallen", start.indices.all { fallen[it] > start[it] })

        // The phone is turned upside down: gravity and a push point up the screen.
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, -9.8f, 0f)).setTimestamp(1L).build()
        )
        // After the -9.8 reading, frames move every body back up, so each y ends smaller than
        // after the fall.
        repeat(30) { renderer.onDrawFrame(gl) }
        val risen = heights()
        assertTrue("$fallen -> $risen", fallen.indices.all { risen[it] < fallen[it] })

        host.destroy()
        // Destroying must unregister the accelerometer listener and drop the world, leaving
        // nothing to take further events.
        assertTrue(shadowOf(sensorManager).listeners.isEmpty())
        assertNull(renderer.world)
    }

    @Test
    fun theLiveEngineReadsTheSavedElementsAndPreviewsDoNot() {
        val saved = elements()
        GravityWallpaperSettings.boxElements = saved
        GravityWallpaperSettings.saveSettings(app)
        // As after a restart of the process: only the saved JSON is left.
        GravityWallpaperSettings.boxElements = null

        val preview = LiveWallpaperHost(GravityWallpaperService::class.java, isPreview = true)
        // A preview gets no renderer at all, so it reads no elements.
        assertNull((preview.engine as GravityWallpaperService.GravityWallpaperEngine).glRenderer)

        val live = LiveWallpaperHost(GravityWallpaperService::class.java)
        val engine = live.engine as GravityWallpaperService.GravityWallpaperEngine
        // The live engine rebuilt equal elements from the saved JSON alone, and registered itself
        // as the active engine.
        assertEquals(saved, engine.glRenderer!!.boxElements)
        assertSame(engine, GravityWallpaperSettings.activeEngine)
    }
}
