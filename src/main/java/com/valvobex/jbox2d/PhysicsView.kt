/*
 * Draws a physics world held by a BoxRenderer and advances its simulation from the draw pass. Each
 * onDraw clears to black, paints the renderer's background under its scale and offset, steps the
 * world by 1/60 s, then paints each body's drawable rotated about its centre. While running is
 * true it schedules another frame, so the step rate follows the display's frame rate. Every use
 * casts renderer to BoxRenderer.
 */
package com.valvobex.jbox2d

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

abstract class PhysicsView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {
    var renderer: Renderer? = null
    var running = false

    fun stop() {
        (renderer as BoxRenderer?)?.stop()
        running = false
    }

    final override fun onDraw(canvas: Canvas) {
        val r = renderer as BoxRenderer?
        if (r != null) {
            val world = r.world
            if (world != null && r.active) {
                val bg = r.drawable
                canvas.drawColor(Color.BLACK)
                if (bg != null) {
                    val scale = r.scale
                    canvas.scale(scale, scale)
                    canvas.translate(r.offsetX, r.offsetY)
                    bg.draw(canvas)
                    // The translation and scale are undone in reverse order, so bodies are drawn
                    // on the unscaled canvas.
                    canvas.translate(-r.offsetX, -r.offsetY)
                    val inverseScale = 1f / r.scale
                    canvas.scale(inverseScale, inverseScale)
                }

                world.step(1f / 60f, 8, 3)
                r.bodies.forEach { (element, body) ->
                    val drawable = element?.drawable ?: return@forEach
                    val v = body ?: return@forEach
                    val transform = v.transform
                    val rotation = transform.q
                    // body position is in world units, 50 pixels per unit
                    val x = transform.p.x * 50f - drawable.intrinsicWidth / 2f
                    val y = transform.p.y * 50f - drawable.intrinsicHeight / 2f
                    // Treats the angle as radians, so 1.57 gives about 90 degrees.
                    val degrees = rotation.angle % 360 / 3.14f * 180f
                    val drawableCenterX = drawable.intrinsicWidth / 2f
                    val drawableCenterY = drawable.intrinsicHeight / 2f
                    // Moves to the drawable's centre, rotates there, then steps back half its size
                    // so it spins around its middle; the three steps are reversed after drawing so
                    // the next body starts from the same canvas state.
                    canvas.translate(x + drawableCenterX, y + drawableCenterY)
                    canvas.rotate(degrees)
                    canvas.translate(-drawableCenterX, -drawableCenterY)
                    drawable.draw(canvas)
                    canvas.translate(drawableCenterX, drawableCenterY)
                    canvas.rotate(-degrees)
                    canvas.translate(-x - drawableCenterX, -y - drawableCenterY)
                }
            }
        }
        // Nothing is posted once stop clears running, which ends the frame loop.
        if (running) postInvalidateOnAnimation()
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        (renderer as BoxRenderer?)?.setSize(w, h)
    }
}
