/*
 * Defines the base for a drawing surface that holds layers. It receives surface callbacks and
 * lifecycle events, and sends both to hooks that subclasses override. The surface and lifecycle
 * overrides are final, so a subclass can join in only through drawFrame, onLifecycleCreate and
 * onLifecycleDestroy. Any size or format change of the surface leads to one drawFrame call. An
 * ON_CREATE event leads to onLifecycleCreate and an ON_DESTROY event leads to onLifecycleDestroy;
 * every other event is ignored.
 */
package com.valvobex.wallpaper.ui.diy.make

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.layer.Layer3 as Layer

abstract class BaseMakeView(context: Context, attributeSet: AttributeSet?) : SurfaceView(context, attributeSet), SurfaceHolder.Callback, LifecycleEventObserver {

    /**
     * This is the view's own holder. Subclasses lock and post canvases through this field.
     */
    val surfaceHolder: SurfaceHolder = holder

    abstract fun getLayerCount(): Int

    abstract fun getActiveLayer(): Layer?

    abstract fun setMakeBackground(bitmap: Bitmap?)

    abstract fun setTextBitmap(bitmap: Bitmap)

    abstract fun setTextSize(size: Float)

    abstract fun setTextColor(color: Int)

    abstract fun setTextTypeface(typeface: Typeface?)

    abstract fun setBorderColor(color: Int)

    abstract fun setBorderWidth(width: Float)

    abstract fun setHandleBitmap(bitmap: Bitmap?)

    abstract fun setRotateBitmap(bitmap: Bitmap?)

    abstract fun setDeleteBitmap(bitmap: Bitmap?)

    abstract fun getLayerList(): List<Layer>

    abstract fun getTargetRectF(): RectF

    abstract fun getDiyType(): Int

    abstract fun setDiyType(type: Int)


    var onMakeViewClickListener: View.OnClickListener? = null

    /**
     * The types of these two listeners are interfaces nested in the DiyMakeView subclass, so this
     * base class depends on that subclass.
     */
    var onActiveLayerChangedListener: DiyMakeView.OnActiveLayerChangedListener? = null

    var onDeleteLayerResultListener: DiyMakeView.OnDeleteResultListener? = null

    /**
     * Runs after every surfaceChanged call. The implementation decides whether the frame is drawn
     * at once or later.
     */
    abstract fun drawFrame(holder: SurfaceHolder)

    open fun onLifecycleCreate() {}

    /**
     * Only these two listeners are released here; onMakeViewClickListener is kept. An override
     * must call super to keep this cleanup.
     */
    open fun onLifecycleDestroy() {
        onActiveLayerChangedListener = null
        onDeleteLayerResultListener = null
    }

    final override fun surfaceCreated(holder: SurfaceHolder) {}

    final override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        drawFrame(holder)
    }

    final override fun surfaceDestroyed(holder: SurfaceHolder) {}

    final override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                onLifecycleCreate()
            }
            Lifecycle.Event.ON_DESTROY -> {
                onLifecycleDestroy()
            }
            else -> {}
        }
    }
}
