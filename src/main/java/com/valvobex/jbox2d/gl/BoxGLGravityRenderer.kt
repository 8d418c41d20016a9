package com.valvobex.jbox2d.gl

import com.valvobex.jbox2d.AccelerometerListener
import geometry.Transform2
import model.ShapedBitmap
import javax.microedition.khronos.opengles.GL10
import org.jbox2d.common.Vec2
import org.jbox2d.dynamics.BodyType
import kotlin.random.Random

internal class BoxGLGravityRenderer(val sensor: AccelerometerListener?): BaseGLRenderer() {
    private var world: g7.j_2? = null

    /**
     * Both getTransform and the sensor callback read this map, so it is locked on every access. A
     * value stays null until the world exists.
     */
    private val elementBodies = l.b_2<ShapedBitmap, g7.a?>()

    override fun getTransform(element: ShapedBitmap): Transform2 {
        synchronized(elementBodies) {
            val body = elementBodies[element]
            return if (body == null) {
                Transform2(0F, 0F, 0F)
            } else {
                // d is the body transform, f its sweep holding the angle
                val position = body.d.p
                // 50 pixels per world unit. The same 50F is used in onSurfaceChanged and
                // createBody and must stay equal.
                val scale = 50F
                val x = position.x * scale
                val y = position.y * scale

                // Maps the pixel centre to -1..1 over the range the element can travel. For
                // example, width 1080, element 100 and x 540 give 0. Y is negated because world y
                // grows downward.
                Transform2(
                    x = (x - element.width / 2F) / (viewWidth - element.width) * 2 - 1F,
                    y = (y - element.height / 2F) / (viewHeight - element.height) * -2 + 1F,
                    degrees = body.f.a_4 / 3.14F * 180F % 360
                )
            }
        }
    }

    override fun releaseElements() {
        // Bitmaps and textures are released first, then each non-null body is passed to world.c
        // and the map is emptied.
        super.releaseElements()
        synchronized(elementBodies) {
            world?.let { world ->
                elementBodies.forEach { (_, body) ->
                    if (body == null) return@forEach
                    world.c(body)
                }
            }
            elementBodies.clear()
        }
    }

    override fun onDrawFrame(glUnused: GL10) {
        try {
            world?.f()
            super.onDrawFrame(glUnused)
        } catch (e: Exception) {
            // A failing step or draw only skips this frame
        }
    }

    @Suppress("NAME_SHADOWING")
    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        // The world and its walls are built from the first size only. A later resize changes the
        // projection but not the walls.
        if (viewWidth != width || viewHeight != height) {
            super.onSurfaceChanged(gl, width, height)
            if (world == null) {
                // Positive y gravity, so bodies fall toward larger pixel y.
                world = g7.j_2(Vec2(0F, 10F))
                // Static walls around the screen: bottom, top, left, right
                world?.apply {
                    // For example, 1080 / 50 = 21.6 world units.
                    val screenWorldWidth = viewWidth / 50F
                    val screenWorldHeight = viewHeight / 50F
                    b(g7.b_2().apply {
                        a = BodyType.STATIC
                        // Each wall is 2 units thick and centred 1 unit outside, so its inner face
                        // lies on a screen edge.
                        b.set(0F, -1F) // position
                    }).c(g7.e_2().apply {
                        a = f7.d_2().apply {
                            e(screenWorldWidth, 1F) // box half extents
                        }
                        d = 0.5F // density
                        b = 0.3F // friction
                        c = 0.5F // restitution
                    })
                    b(g7.b_2().apply {
                        a = BodyType.STATIC
                        b.set(0F, screenWorldHeight + 1F)
                    }).c(g7.e_2().apply {
                        a = f7.d_2().apply {
                            e(screenWorldWidth, 1F)
                        }
                        d = 0.5F
                        b = 0.3F
                        c = 0.5F
                    })
                    b(g7.b_2().apply {
                        a = BodyType.STATIC
                        b.set(-1F, screenWorldHeight)
                    }).c(g7.e_2().apply {
                        a = f7.d_2().apply {
                            e(1F, screenWorldHeight)
                        }
                        d = 0.5F
                        b = 0.3F
                        c = 0.5F
                    })
                    b(g7.b_2().apply {
                        a = BodyType.STATIC
                        b.set(screenWorldWidth + 1F, 0F)
                    }).c(g7.e_2().apply {
                        a = f7.d_2().apply {
                            e(1F, screenWorldHeight)
                        }
                        d = 0.5F
                        b = 0.3F
                        c = 0.5F
                    })
                }
            }

            // Fills in bodies for elements added before the world existed.
            synchronized(elementBodies) {
                elementBodies.forEach { (element, body) ->
                    if (body == null) {
                        elementBodies[element] = world?.let { createBody(it, element) }
                    }
                }
            }
        }
    }

    fun onResume() {
        sensor?.start(::impulse)
    }

    fun impulse(x: Float, y: Float) {
        world?.e?.let { gravity ->
            gravity.x = if (x > 0) 10F else -10F
            gravity.y = if (y > 0) 10F else -10F

            val impulse = Vec2(x, y)
            synchronized(elementBodies) {
                elementBodies.forEach { (_, body) ->
                    if (body == null) return@forEach
                    body.b(impulse, body.d.p)
                }
            }
        }
    }

    /**
     * The body stays null without a world. onSurfaceChanged creates it later.
     */
    private fun ensureBody(element: ShapedBitmap) {
        synchronized(elementBodies) {
            if (elementBodies[element] == null) {
                elementBodies[element] = world?.let { createBody(it, element) }
            }
        }
    }

    private fun createBody(world: g7.j_2, element: ShapedBitmap): g7.a {
        // Every body starts at the screen centre, e.g. 1080x1920 -> (10.8, 19.2) world units.
        val xy = Pair(viewWidth / 2F, viewHeight / 2F)
        val scale = 50F
        val body = world.b(g7.b_2().apply {
            a = BodyType.DYNAMIC
            b.set(xy.first / scale, xy.second / scale)
        })
        body.c(g7.e_2().apply {
            a = if (element.isCircle) {
                f7.a().apply {
                    // A circle's radius comes from width alone.
                    b = element.width / 2F / scale // radius
                }
            } else {
                f7.d_2().apply {
                    e(element.width / 2F / scale, element.height / 2F / scale)
                }
            }
            b = 0.3F
            c = 0.3F
            d = element.density
        })
        // Random initial velocity: a_4 is the body type, e() wakes the body, g is its linear velocity
        run {
            // nextFloat is in [0, 1), so the start velocity points right and downward with each
            // component below 1.
            val x = Random.nextFloat()
            val y = Random.nextFloat()
            val force = Vec2(x, y)
            if (body.a_4 != BodyType.STATIC) {
                val len = Vec2.dot(force, force)
                if (len > 0F) {
                    body.e(true)
                }
                body.g.set(force)
            }
        }
        return body
    }


    fun addElements(bg: Bitmap, elements: List<ShapedBitmap>) {
        backgroundBitmap = bg
        backgroundDirty = true
        // Old elements, textures and bodies are dropped before the new ones are added.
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
