/*
 * Drives the element positions with a JBox2D world. Each ShapedBitmap gets a dynamic body, the
 * world is stepped once per frame before the base renderer draws, and getTransform converts body
 * positions from meters to the base renderer's ±1 placement at 50 pixels per meter. The world and
 * four static walls are built on the first onSurfaceChanged; elements added earlier keep a null
 * body until that call creates one. Accelerometer readings reach impulse through onResume, which
 * sets gravity and pushes every body. elementBodies is the lock held while stepping, while
 * creating or destroying element bodies and while applying impulses.
 */
package com.valvobex.jbox2d.gl

import android.graphics.Bitmap
import android.util.ArrayMap
import com.valvobex.jbox2d.AccelerometerListener
import geometry.Transform2
import model.ShapedBitmap
import javax.microedition.khronos.opengles.GL10
import org.jbox2d.collision.shapes.CircleShape
import org.jbox2d.collision.shapes.PolygonShape
import org.jbox2d.common.Vec2
import org.jbox2d.dynamics.Body
import org.jbox2d.dynamics.BodyDef
import org.jbox2d.dynamics.BodyType
import org.jbox2d.dynamics.FixtureDef
import org.jbox2d.dynamics.World
import kotlin.random.Random

internal class BoxGLGravityRenderer(val sensor: AccelerometerListener?): BaseGLRenderer() {
    /**
     * Null until the first onSurfaceChanged.
     */
    internal var world: World? = null

    /**
     * A null value marks an element added while no world existed.
     */
    internal val elementBodies = ArrayMap<ShapedBitmap, Body?>()

    override fun getTransform(element: ShapedBitmap): Transform2 {
        synchronized(elementBodies) {
            // An element without a body is placed at the centre, unrotated.
            val body = elementBodies[element]
            return if (body == null) {
                Transform2(0F, 0F, 0F)
            } else {
                val position = body.transform.p
                // 50 pixels per meter, the same scale createBody and the wall sizes use.
                val scale = 50F
                val x = position.x * scale
                val y = position.y * scale

                // The body's centre range from half a width to the view width minus half a width
                // maps to -1..1, with y flipped; with view width 1080, element width 100 and body
                // x 10.8 m, x is (540 - 50) / 980 * 2 - 1 = 0.
                Transform2(
                    x = (x - element.width / 2F) / (viewWidth - element.width) * 2 - 1F,
                    y = (y - element.height / 2F) / (viewHeight - element.height) * -2 + 1F,
                    degrees = body.angle / 3.14F * 180F % 360
                )
            }
        }
    }

    override fun releaseElements() {
        // Bitmaps and textures are released first, then each non-null body is destroyed and the
        // map is emptied.
        super.releaseElements()
        // Each non-null body is removed from the world; without a world the map is only cleared.
        synchronized(elementBodies) {
            world?.let { world ->
                elementBodies.forEach { (_, body) ->
                    if (body == null) return@forEach
                    world.destroyBody(body)
                }
            }
            elementBodies.clear()
        }
    }

    override fun onDrawFrame(glUnused: GL10) {
        try {
            synchronized(elementBodies) {
                // One 1/60 s step with 8 velocity and 3 position iterations, under the lock so
                // bodies are not added, removed or pushed mid-step.
                world?.step(1F / 60F, 8, 3)
            }
            super.onDrawFrame(glUnused)
        } catch (e: Exception) {
            // A failing step or draw only skips this frame
        }
    }

    @Suppress("NAME_SHADOWING")
    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        // A same-size call does nothing, and the walls keep the size from the first call that
        // builds the world.
        if (viewWidth != width || viewHeight != height) {
            super.onSurfaceChanged(gl, width, height)
            if (world == null) {
                // Gravity points toward positive y, which getTransform shows as moving down the
                // screen.
                world = World(Vec2(0F, 10F))
                // Static walls around the screen: bottom, top, left, right
                world?.apply {
                    val screenWorldWidth = viewWidth / 50F
                    val screenWorldHeight = viewHeight / 50F
                    createBody(BodyDef().apply {
                        type = BodyType.STATIC
                        // Spans y from -2 to 0 across x from -W to W, W being the screen width in
                        // meters.
                        position.set(0F, -1F)
                    }).createFixture(FixtureDef().apply {
                        shape = PolygonShape().apply {
                            setAsBox(screenWorldWidth, 1F) // box half extents
                        }
                        density = 0.5F
                        friction = 0.3F
                        restitution = 0.5F
                    })
                    createBody(BodyDef().apply {
                        type = BodyType.STATIC
                        // Spans y from H to H + 2, H being the screen height in meters.
                        position.set(0F, screenWorldHeight + 1F)
                    }).createFixture(FixtureDef().apply {
                        shape = PolygonShape().apply {
                            setAsBox(screenWorldWidth, 1F)
                        }
                        density = 0.5F
                        friction = 0.3F
                        restitution = 0.5F
                    })
                    createBody(BodyDef().apply {
                        type = BodyType.STATIC
                        // Spans x from -2 to 0 and y from 0 to 2H.
                        position.set(-1F, screenWorldHeight)
                    }).createFixture(FixtureDef().apply {
                        shape = PolygonShape().apply {
                            setAsBox(1F, screenWorldHeight)
                        }
                        density = 0.5F
                        friction = 0.3F
                        restitution = 0.5F
                    })
                    createBody(BodyDef().apply {
                        type = BodyType.STATIC
                        // Spans x from W to W + 2 and y from -H to H.
                        position.set(screenWorldWidth + 1F, 0F)
                    }).createFixture(FixtureDef().apply {
                        shape = PolygonShape().apply {
                            setAsBox(1F, screenWorldHeight)
                        }
                        density = 0.5F
                        friction = 0.3F
                        restitution = 0.5F
                    })
                }
            }

            synchronized(elementBodies) {
                // Bodies are created for elements that were added before the world existed.
                elementBodies.forEach { (element, body) ->
                    if (body == null) {
                        elementBodies[element] = world?.let { createBody(it, element) }
                    }
                }
            }
        }
    }

    fun onResume() {
        // With no sensor, nothing feeds impulse.
        sensor?.start(::impulse)
    }

    fun impulse(x: Float, y: Float) {
        world?.gravity?.let { gravity ->
            gravity.x = if (x > 0) 10F else -10F
            gravity.y = if (y > 0) 10F else -10F

            // The raw readings are applied as an impulse at each body's centre.
            val impulse = Vec2(x, y)
            synchronized(elementBodies) {
                elementBodies.forEach { (_, body) ->
                    if (body == null) return@forEach
                    body.applyLinearImpulse(impulse, body.transform.p)
                }
            }
        }
    }

    /**
     * A body is created only when missing, and stays null while there is no world.
     */
    private fun ensureBody(element: ShapedBitmap) {
        synchronized(elementBodies) {
            if (elementBodies[element] == null) {
                elementBodies[element] = world?.let { createBody(it, element) }
            }
        }
    }

    private fun createBody(world: World, element: ShapedBitmap): Body {
        // Bodies spawn at the view centre in meters; 1080x1920 gives (10.8, 19.2).
        val xy = Pair(viewWidth / 2F, viewHeight / 2F)
        val scale = 50F
        val body = world.createBody(BodyDef().apply {
            type = BodyType.DYNAMIC
            position.set(xy.first / scale, xy.second / scale)
        })
        body.createFixture(FixtureDef().apply {
            shape = if (element.isCircle) {
                CircleShape().apply {
                    // Circles take their radius from the width alone.
                    radius = element.width / 2F / scale
                }
            } else {
                PolygonShape().apply {
                    setAsBox(element.width / 2F / scale, element.height / 2F / scale)
                }
            }
            friction = 0.3F
            restitution = 0.3F
            // Density comes from the element, so mass scales with its size in meters.
            density = element.density
        })
        // Random initial velocity; a moving body is woken
        run {
            // Each velocity component is in [0, 1) meters per second.
            val x = Random.nextFloat()
            val y = Random.nextFloat()
            val force = Vec2(x, y)
            if (body.type != BodyType.STATIC) {
                val len = Vec2.dot(force, force)
                if (len > 0F) {
                    body.isAwake = true
                }
                body.linearVelocity.set(force)
            }
        }
        return body
    }


    /**
     * The order matters: the old elements and their bodies are released before the new list is
     * added under the lock, and bodies are then created, or left null until the world exists.
     */
    fun addElements(bg: Bitmap, elements: List<ShapedBitmap>) {
        backgroundBitmap = bg
        backgroundDirty = true
        releaseElements()

        synchronized(this.elements) {
            this.elements.addAll(elements)
            elementsDirty = true
        }
        elements.forEach {
            ensureBody(it)
        }
    }
}
