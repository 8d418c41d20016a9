/*
 * A RecyclerView that decides, during each gesture, whether its parent may intercept touches.
 * While the list can scroll sideways, a down event blocks the parent; move events compare the drag
 * with the down point and release mostly vertical drags, or horizontal drags the list cannot
 * follow, back to the parent; up or cancel lifts the block. Every event still goes through normal
 * RecyclerView dispatch.
 */
package com.valvobex.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.view.ViewConfigurationCompat
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.sign

class HorizontalRecyclerView : RecyclerView {

    /**
     * Down-event coordinates in this view's space, the reference point for each later move event.
     */
    @JvmField
    var startX = 0f

    @JvmField
    var startY = 0f

    /**
     * Taken from the hover slop of ViewConfiguration; a horizontal drag must exceed twice this
     * value before the horizontal branch acts.
     */
    @JvmField
    val touchSlop: Int

    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr) {
        touchSlop = ViewConfigurationCompat.getScaledHoverSlop(ViewConfiguration.get(mContext))
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.apply {
            // Keep the parent from intercepting horizontal drags while this list can still scroll sideways
            if (canScrollHorizontally(-1) || canScrollHorizontally(1)) {
                when (actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = x
                        startY = y
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = x - startX
                        val dy = y - startY
                        // Vertical wins once |dy| passes half of |dx|: dx 40 and dy 25 give 25 >
                        // 20, so the parent may intercept.
                        if (abs(dy) * 1.0f > abs(dx) * 0.5f) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else if (abs(dx) * 0.5f > touchSlop) {
                            // A drag to the right (dx > 0) needs content on the left, so it tests
                            // canScrollHorizontally(-1); at that edge the parent gets the gesture.
                            if (canScrollHorizontally(-sign(dx).toInt())) {
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
