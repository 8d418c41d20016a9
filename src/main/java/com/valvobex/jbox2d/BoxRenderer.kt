/*
 * Runs a jbox2d world in which each DrawableElement becomes a dynamic body inside four static
 * walls, and fits a background drawable to cover the view. setSize stores the size, refits the
 * background, builds the world and walls on its first call, and then creates a body for every
 * element whose entry in bodies is still null. Pixel sizes are divided by 50 to get world units
 * throughout. stop() detaches the host listener from the host's sensor manager.
 */
package com.valvobex.jbox2d

import android.graphics.drawable.Drawable
import android.util.ArrayMap
import kotlin.random.Random
import org.jbox2d.collision.shapes.CircleShape
import org.jbox2d.collision.shapes.PolygonShape
import org.jbox2d.collision.shapes.Shape
import org.jbox2d.common.Vec2
import org.jbox2d.dynamics.Body
import org.jbox2d.dynamics.BodyDef
import org.jbox2d.dynamics.BodyType
import org.jbox2d.dynamics.FixtureDef
import org.jbox2d.dynamics.World

class BoxRenderer(val host: AccelerometerListener) : Renderer {
    var width = 0
    var height = 0
    var drawable: Drawable? = null
    var scale = 1f
    var offsetX = 0f
    var offsetY = 0f
    var world: World? = null
    var active = false
    /**
     * Maps each element to its body; the value stays null until a world exists, and setSize fills
     * it in.
     */
    val bodies = ArrayMap<DrawableElement, Body?>()

    /** Stops the sensor; start() registers it again. */
    fun stop() {
        active = false
        host.sensorManager.unregisterListener(host)
        host.listening = false
    }

    fun fitToView() {
        drawable?.run {
            // Takes the larger of the two axis ratios so the drawable covers the view, then
            // centres it; offsets are in drawable units because they are divided by scale.
            // Example: a 1080x1920 view and a 1000x1000 drawable give ratios 1.08 and 1.92, so
            // scale is 1.92, offsetX is -218.75 and offsetY is 0.
            var scale = width.toFloat() / intrinsicWidth
            val s = height.toFloat() / intrinsicHeight
            // scale so the background covers the whole view
            if (!(scale > s)) {
                scale = s
            }
            val dx = -(intrinsicWidth * scale - width) / 2 / scale
            val dy = -(intrinsicHeight * scale - height) / 2 / scale
            this@BoxRenderer.scale = scale
            offsetX = dx
            offsetY = dy
        }
    }

    /**
     * Places a dynamic body at the view centre, either as a circle whose radius is half the
     * drawable width or as a box the size of the drawable, using the element's density.
     */
    fun createBody(world: World, element: DrawableElement): Body {
        val bd = BodyDef()
        bd.type = BodyType.DYNAMIC
        bd.position.set(width / 2f / 50f, height / 2f / 50f)

        val drawable = element.drawable
        val shape: Shape = if (element.circle) {
            CircleShape().apply {
                radius = (drawable.intrinsicWidth / 2f) / 50f
            }
        } else {
            PolygonShape().apply {
                setAsBox(
                    drawable.intrinsicWidth / 2f / 50f,
                    drawable.intrinsicHeight / 2f / 50f
                )
            }
        }

        val fd = FixtureDef()
        fd.shape = shape
        fd.density = element.density
        fd.friction = 0.3f
        fd.restitution = 0.3f

        return world.createBody(bd).apply {
            createFixture(fd)
            // random initial velocity
            Vec2(Random.nextFloat(), Random.nextFloat()).let {
                if (type != BodyType.STATIC) {
                    if (Vec2.dot(it, it) > 0) {
                        isAwake = true
                    }
                    linearVelocity.set(it)
                }
            }
        }
    }

    fun setSize(width: Int, height: Int) {
        val sizeChanged = this.width != width || this.height != height
        if (sizeChanged) {
            this.width = width
            this.height = height
            fitToView()

            // The world and walls are built only on the first size change, so later resizes keep
            // the first walls.
            var w = this.world
            if (w == null) {
                w = World(Vec2(0f, 10f))
                this.world = w

                // create border for box2d world
                PolygonShape().run {
                    this@run.setAsBox(width / 50f, 1f)
                    val shape = this

                    FixtureDef().run {
                        this@run.shape = shape
                        density = 0.5f
                        friction = 0.3f
                        restitution = 0.5f
                        val fixture = this

                        BodyDef().run {
                            type = BodyType.STATIC
                            position.set(0f, -1f)
                            w.createBody(this).createFixture(fixture)
                            position.set(0f, height / 50f + 1f)
                            w.createBody(this).createFixture(fixture)
                        }
                    }
                }
                // The side walls are boxes with a half-width of one unit and a half-height of
                // height/50.
                PolygonShape().run {
                    this@run.setAsBox(1f, height / 50f)
                    val shape = this

                    FixtureDef().run {
                        this@run.shape = shape
                        density = 0.5f
                        friction = 0.3f
                        restitution = 0.5f
                        val fixture = this

                        BodyDef().run {
                            type = BodyType.STATIC
                            position.set(-1f, height / 50f)
                            w.createBody(this).createFixture(fixture)
                            position.set(width / 50f + 1f, 0f)
                            w.createBody(this).createFixture(fixture)
                        }
                    }
                }
            }

            // Elements added before the world existed were stored with a null body and get one
            // here.
            bodies.forEach {
                val ele = it.key ?: return@forEach
                val exists = it.value
                if (exists == null) {
                    bodies[ele] = createBody(w, ele)
                }
            }
        }
    }
}
