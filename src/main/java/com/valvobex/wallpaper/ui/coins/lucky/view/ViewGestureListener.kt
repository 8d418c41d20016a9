/*
 * Turns gesture callbacks into edits of three kinds of view, picked by `kind` and checked with a
 * cast at each call. Kind 0 spins a `LuckyView` by drag or fling. Kind 1 selects, scales, rotates
 * or moves a `Layer2` inside a `DiyMakeView`, and kind 2 pans and zooms a `GestureCropImageView`.
 * The calls depend on their order: `onDown` picks the active layer and sets its
 * `scaling`/`rotating` flags, and the later `onScroll` and `onSingleTapUp` calls act on that
 * active layer by reading those flags. Every layer edit changes `layer.matrix` and then maps
 * `cornerPoints` into `mappedCorners`, so the hit tests in later events see the new corners.
 */
package com.valvobex.wallpaper.ui.coins.lucky.view

import android.os.Build
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View


import android.os.VibrationEffect
import com.valvobex.wallpaper.ui.diy.make.DiyMakeView
import com.yalantis.ucrop.view.GestureCropImageView

import app.diy.MakeViewTask
import app.layer.Layer2

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sqrt
import androidx.transition.boundsOf
import androidx.transition.isPointInTwoTriangles

/**
 * Gesture listener shared by [LuckyView] (kind 0), [DiyMakeView] (kind 1)
 * and [GestureCropImageView] (any other kind).
 */
class ViewGestureListener(@JvmField val view: View, @JvmField val kind: Int) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean {
        when (kind) {
            1 -> {
                val view = view as DiyMakeView
                // Clears the selection first, so a touch that hits no layer leaves nothing
                // selected and this method returns false.
                DiyMakeView.selectLayer(view, -1)
                val layers = view.layers
                var i = layers.size
                // Topmost layer first: select the first one hit by the touch
                while (--i >= 0) {
                    // Both flags are reset on every layer scanned, so flags left over from an
                    // earlier gesture cannot carry into this one.
                    val layer = layers[i] as Layer2
                    layer.scaling = false
                    layer.rotating = false
                    val x = e.x
                    val y = e.y
                    val layerParts = layer.layerConfig
                    val scaleBitmap = layerParts.scaleBitmap
                    val matrixValues = layer.mappedCorners
                    if (scaleBitmap != null) {
                        // A touch counts as grabbing a handle when it lies within half the handle
                        // bitmap's larger side of its corner. For example, a 48×40 handle gives a
                        // 24 px radius. The scale handle sits on the corner at indices 4 and 5.
                        val dist2Scale = sqrt((x - matrixValues[4]).pow(2f) + (y - matrixValues[5]).pow(2f))
                        if (dist2Scale < max(scaleBitmap.width, scaleBitmap.height) * 0.5f) {
                            layer.scaling = true
                        }
                    }
                    val hit: Boolean
                    if (layer.visible) {
                        // The four mapped corners and the touch point go to
                        // `isPointInTwoTriangles` to decide whether the touch is on the layer's
                        // body.
                        val inside = isPointInTwoTriangles(
                            matrixValues[0], matrixValues[1], matrixValues[2], matrixValues[3],
                            matrixValues[4], matrixValues[5], matrixValues[6], matrixValues[7], x, y
                        )
                        var onHandle = false
                        if (!inside) {
                            // Handles are tested only when the body was missed. The rotate handle
                            // (corner 2–3) is tested before the edit handle (corner 0–1), and only
                            // the rotate handle sets a flag.
                            val rotateBitmap = layerParts.rotateBitmap
                            if (rotateBitmap != null) {
                                val dist2Rotate = sqrt((x - matrixValues[2]).pow(2f) + (y - matrixValues[3]).pow(2f))
                                if (dist2Rotate < max(rotateBitmap.width, rotateBitmap.height) * 0.5f) {
                                    layer.rotating = true
                                    onHandle = true
                                }
                            }
                            val editBitmap = layerParts.editBitmap
                            if (!onHandle && editBitmap != null) {
                                val dist2Edit = sqrt((x - matrixValues[0]).pow(2f) + (y - matrixValues[1]).pow(2f))
                                if (dist2Edit < max(editBitmap.width, editBitmap.height) * 0.5f) {
                                    onHandle = true
                                }
                            }
                        }
                        hit = inside || onHandle
                    } else {
                        // An invisible layer is tested against its body only, so its rotate and
                        // edit handles are ignored.
                        hit = isPointInTwoTriangles(
                            matrixValues[0], matrixValues[1], matrixValues[2], matrixValues[3],
                            matrixValues[4], matrixValues[5], matrixValues[6], matrixValues[7], x, y
                        )
                    }
                    if (layer.scaling || hit) {
                        DiyMakeView.selectLayer(view, i)
                        return true
                    }
                }
                return false
            }
            else -> return super.onDown(e)
        }
    }

    override fun onFling(
        e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
    ): Boolean {
        when (kind) {
            0 -> {
                val view = view as LuckyView
                if (!view.touchEnabled) {
                    return false
                }
                // The centre used here comes from the view's left/right/top/bottom, not from the
                // event.
                val px = (view.left + view.right) / 2f
                val py = (view.top + view.bottom) / 2f
                val dx = e2.x - px
                val dy = e2.y - py
                val v = sqrt((velocityX * velocityX + velocityY * velocityY).toDouble()).toFloat()
                // The sign is the cross product of the centre-to-touch vector and the velocity,
                // which gives the spin direction. For example, a touch 100 px right of centre
                // flung downward at 800 px/s gives a positive cross product, so velocity is +800.
                val velocity = sign(dx * velocityY + -dy * velocityX) * v
                val scroller = view.scroller
                scroller.abortAnimation()
                // The spin runs in the scroller's y axis, starting at `currentAngle` and with no
                // bounds. The speed is a quarter of the signed velocity; the +800 example gives
                // 200.
                scroller.fling(
                    0,
                    view.currentAngle,
                    0,
                    (velocity.toInt() / 4f).toInt(),
                    0,
                    0,
                    Int.MIN_VALUE,
                    Int.MAX_VALUE
                )
                return true
            }
            else -> return super.onFling(e1, e2, velocityX, velocityY)
        }
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        when (kind) {
            1 -> {
                val view = view as DiyMakeView
                val activeLayer = view.getActiveLayer()
                var handled = false
                if (activeLayer != null) {
                    val layer = activeLayer as Layer2
                    val event = e
                    // With an active layer the tap is always reported as handled, whether or not
                    // it landed on the edit handle.
                    if (event != null) {
                        val x = event.x
                        val y = event.y
                        val layerParts = layer.layerConfig
                        val editBitmap = layerParts.editBitmap
                        val editOwner = layerParts.owner
                        if (editBitmap != null) {
                            val matrixValues = layer.mappedCorners
                            val dist2Edit = sqrt((x - matrixValues[0]).pow(2F) + (y - matrixValues[1]).pow(2f)).toFloat()
                            val editSize = max(
                                editBitmap.width,
                                editBitmap.height
                            ) * 0.5f
                            if (dist2Edit < editSize && editOwner != null) {
                                val makeView = editOwner.makeView
                                // Only a tap within the edit-handle radius of corner 0–1, on a
                                // layer whose config has an owner, posts this task to that owner's
                                // `makeView`.
                                makeView.postToHandler(MakeViewTask(makeView, 1))
                            }
                        }
                    }
                    handled = true
                }
                if (!handled) {
                    // The click listener fires only when no layer is active.
                    view.onMakeViewClickListener?.onClick(view)
                }
                return handled
            }
            else -> return super.onSingleTapUp(e)
        }
    }

    override fun onScroll(
        e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
    ): Boolean {
        val view = view
        return when (kind) {
            0 -> {
                view as LuckyView
                if (!view.touchEnabled) {
                    return false
                }
                val px = (view.left + view.right) / 2f
                val py = (view.top + view.bottom) / 2f
                val dx = e2.x - px
                val dy = e2.y - py
                val v = sqrt((distanceX * distanceX + distanceY * distanceY).toDouble()).toFloat()
                // `distanceX`/`distanceY` are previous minus current position, so the direction is
                // the reverse of the fling case. For example, at dx=100 with distances (0, −20),
                // the result is −20. Because `velocity` is truncated to an Int before the
                // division, −20 becomes −5 and the angle grows by 5.
                val velocity = sign(dx * distanceY + -dy * distanceX) * v
                view.setRotate((view.currentAngle - velocity.toInt() / 4f).toInt())
                true
            }
            1 -> {
                view as DiyMakeView
                val activeLayer = view.getActiveLayer()
                if (activeLayer != null) {
                    val layer = activeLayer as Layer2
                    val scaleR = layer.scaling
                    val oldPoints = layer.cornerPoints
                    val matrix = layer.matrix
                    val matrixValues = layer.mappedCorners
                    if (scaleR) {
                        val x = e2.x
                        val y = e2.y
                        val disFirst = sqrt((matrixValues[0] - matrixValues[4]).pow(2F) + (matrixValues[1] - matrixValues[5]).pow(
                            2F
                        )).toFloat()
                        val disR = sqrt((matrixValues[0] - x).pow(2f) + (matrixValues[1] - y).pow(2f)).toFloat()
                        // The scale is the ratio of the touch's distance from corner 0 to the
                        // current diagonal from corner 0 to corner 4. For example, a 200 px
                        // diagonal and a touch 250 px away give 1.25, applied about corner 0 so
                        // that corner stays fixed.
                        val scale = disR / disFirst
                        matrix.postScale(scale, scale, matrixValues[0], matrixValues[1])
                        matrix.mapPoints(matrixValues, oldPoints)
                    } else {
                        if (layer.rotating) {
                            val x = e2.x
                            val y = e2.y
                            // The centre of rotation is the midpoint of the 0–4 diagonal, stored
                            // on the layer so that `postRotate` below uses it.
                            val px = (matrixValues[0] + matrixValues[4]) / 2f
                            layer.centerX = px
                            val py = (matrixValues[1] + matrixValues[5]) / 2f
                            layer.centerY = py
                            // `before` is the direction from the rotate handle (corner 2–3) to the
                            // centre, and `after` is the direction from the touch to the centre.
                            // Their difference turns the handle to follow the finger.
                            var before = Math.toDegrees(
                                atan2(
                                    (py - matrixValues[3]).toDouble(),
                                    (px - matrixValues[2]).toDouble()
                                )
                            ).toFloat()
                            val after =
                                Math.toDegrees(atan2((py - y).toDouble(), (px - x).toDouble())).toFloat() % 360f
                            before %= 360f
                            var deltaAngle = after - before
                            // Brings the difference into −180..180 so that crossing the atan2 seam
                            // does not spin the layer the long way round. For example, before 170
                            // and after −170 gives −340, which becomes +20.
                            if (deltaAngle < -180f) {
                                deltaAngle += 360f
                            } else if (deltaAngle > 180f) {
                                deltaAngle -= 360f
                            }
                            if (deltaAngle == 0f) {
                                return false
                            }
                            val angle = layer.getRotationDegrees(matrix)
                            val newAngle = deltaAngle + angle
                            // Snap to the nearest whole degree near multiples of 90 and give haptic feedback
                            if (abs(newAngle % 90) < 0.3f) {
                                // Rotates by just enough to land on the whole degree. For example,
                                // an angle of 89.5 with a delta of 0.6 gives 90.1, whose remainder
                                // by 90 is 0.1, so the layer turns by 0.5 to reach exactly 90.
                                val fixDeg = Math.rint(newAngle.toDouble()).toFloat() - angle
                                if (fixDeg == 0f) {
                                    return false
                                }
                                matrix.postRotate(fixDeg, layer.centerX, layer.centerY)
                                matrix.mapPoints(matrixValues, oldPoints)
                                val vibrator = layer.vibrator
                                // `VibrationEffect` exists only from API 26, so older devices use
                                // the deprecated millisecond overload.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    vibrator.vibrate(VibrationEffect.createOneShot(80, VibrationEffect.DEFAULT_AMPLITUDE))
                                } else {
                                    vibrator.vibrate(80)
                                }
                            } else {
                                matrix.postRotate(deltaAngle, layer.centerX, layer.centerY)
                                matrix.mapPoints(matrixValues, oldPoints)
                            }
                            return false
                        }
                        // The `movable` check comes after the scale and rotate branches, so a
                        // layer that cannot move can still be scaled or rotated.
                        if (!layer.movable) {
                            return false
                        }
                        val rectF = matrixValues.boundsOf()
                        val textParts = layer.layerConfig
                        // The move is dropped when the shifted bounding box would no longer
                        // intersect the config's `bounds`, so a drag cannot carry the layer wholly
                        // outside them.
                        if (!textParts.bounds.intersects(
                                rectF.left - distanceX,
                                rectF.top - distanceY,
                                rectF.right - distanceX,
                                rectF.bottom - distanceY
                            )
                        ) {
                            return false
                        }
                        // The matrix is moved by minus the scroll distances, because those
                        // distances point from the new position back to the old one.
                        matrix.postTranslate(-distanceX, -distanceY)
                        matrix.mapPoints(matrixValues, oldPoints)
                    }
                    true
                } else {
                    false
                }
            }
            else -> {
                view as GestureCropImageView
                view.postTranslate(-distanceX, -distanceY)
                true
            }
        }
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return when (kind) {
            // `LuckyView` does not take double taps.
            0 -> false
            2 -> {
                val view = view as GestureCropImageView
                // The image zooms in to its largest scale, anchored at the tap point.
                view.zoomInImage(view.maxScale, e.x, e.y)
                super.onDoubleTap(e)
            }
            else -> super.onDoubleTap(e)
        }
    }
}
