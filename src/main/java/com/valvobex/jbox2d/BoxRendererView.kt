/*
 * Extends the physics view so it builds a renderer, loads elements online and drives the world
 * from device tilt. Set boxElements before calling start(). The first start() creates the renderer
 * with an accelerometer listener, and a provider whose callback refers back to this view. It then
 * activates the renderer and registers the sensor. release() undoes all of this, so a later
 * start() rebuilds everything.
 */
package com.valvobex.jbox2d

import android.content.Context
import android.hardware.SensorManager
import android.util.AttributeSet
import org.jbox2d.common.Vec2

open class BoxRendererView(
    context: Context,
    attrs: AttributeSet?
) : PhysicsView(context, attrs) {

    var onLoadStart: (() -> Unit)? = null

    var onLoadEnd: (() -> Unit)? = null

    var onLoadError: (() -> Unit)? = null

    var boxElements: BoxElements? = null

    private var elementsLoader: OnlineElementsProvider? = null

    /**
     * The sensor is unregistered first so no tilt callback reaches the world while its bodies are
     * destroyed.
     */
    fun release() {
        (renderer as BoxRenderer?)?.run {
            host?.also {
                it.sensorManager.unregisterListener(it)
                it.listening = false
            }
            host?.gravityListener = null
            active = false
            val world = this.world
            // Entries with a null body are skipped, and the map is cleared only after the loop.
            bodies.forEach { world?.destroyBody(it.value ?: return@forEach) }
            this.world = null
            bodies.clear()
            drawable = null
        }
        renderer = null
        running = false
        boxElements = null
        elementsLoader?.release()
        elementsLoader = null
    }

    fun start() {
        if (running) {
            return
        }

        // A missing renderer means loading lies ahead, so onLoadStart fires; otherwise onLoadEnd
        // fires at once.
        if (renderer == null) {
            onLoadStart?.invoke()
        } else {
            onLoadEnd?.invoke()
        }

        if (renderer == null) {
            val elements = boxElements
            if (elements != null) {
                val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                val listener = AccelerometerListener(sensorManager)
                val viewRenderer = BoxRenderer(listener)
                viewRenderer.setSize(width, height)
                renderer = viewRenderer
                val provider = OnlineElementsProvider()
                provider.callback = BoxRendererRef(this)
                provider.start(context, elements)
                elementsLoader = provider
            }
        }

        // This throws if boxElements was null on the first start, because no renderer was built.
        val renderer = (renderer ?: throw IllegalStateException("renderer not set")) as BoxRenderer
        if (!running) {
            running = true
            renderer.active = true
            renderer.host?.also {
                // Tilt sets the world's gravity direction and pushes every body along it
                it.gravityListener = c@{ x, y ->
                    val gravity = renderer.world?.gravity ?: return@c
                    gravity.apply {
                        // Only the sign is kept, so x = 0.3, y = -2 gives gravity (10, -10); the
                        // raw reading still drives the impulse.
                        this.x = if (x > 0) 10f else -10f
                        this.y = if (y > 0) 10f else -10f
                    }
                    val vec2 = Vec2(x, y)
                    renderer.bodies.entries.forEach { entry ->
                        val box = entry.value ?: return@forEach
                        box.applyLinearImpulse(vec2, box.position)
                    }
                }
            }
            // The flag keeps repeated start calls from registering the same listener twice.
            if (renderer.host?.listening == false) {
                renderer.host?.also {
                    it.listening = true
                    it.sensorManager.registerListener(
                        it, it.accelerometer, android.hardware.SensorManager.SENSOR_DELAY_UI
                    )
                }
            }
            postInvalidate()
        }
    }
}
