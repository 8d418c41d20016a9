/*
 * Every DIY layer paints itself onto the one canvas it is handed.
 */
package app.layer

import android.graphics.Canvas

/** A layer of the DIY make view: it draws itself onto the view's canvas. */
interface Layer3 {
    fun drawLayer(canvas: Canvas)
}
