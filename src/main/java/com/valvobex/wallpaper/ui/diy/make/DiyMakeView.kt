/*
 * Draws user-added layers on a SurfaceView and lets the user select, reorder and delete them.
 * Redraw requests from touches and from surface changes go to a HandlerThread that exists only
 * between ON_CREATE and ON_DESTROY. The companion functions change the layer list and draw at once
 * on the calling thread. Each change to the list and each pass over it holds the list's lock,
 * because drawing can run on either thread. The diyState object holds the border and handle
 * settings, and the same object is given to each BitmapLayer that addBitmapLayer creates.
 */
package com.valvobex.wallpaper.ui.diy.make

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.SurfaceHolder
import com.valvobex.util.ScreenUtil
import com.valvobex.wallpaper.ui.coins.lucky.view.ViewGestureListener
import java.util.Collections
import app.diy.MakeViewTask
import app.layer.BitmapLayer
import app.layer.Layer2 as BaseLayer
import app.layer.Layer3 as Layer
import app.layer.LayerOwner
import app.layer.LayerParts

class DiyMakeView(
    mContext: Context,
    attributeSet: AttributeSet?
) : BaseMakeView(
    mContext,
    attributeSet
) {
    /**
     * Layers are drawn in list order, so the last layer in the list is painted on top of the
     * others.
     */
    val layers = arrayListOf<Layer>()
    private val widthRatio = ScreenUtil.screenWidth
    private val heightRatio = ScreenUtil.getScreenHeight(context)
    private val viewRect = RectF()


    private val handlerThread = HandlerThread("Diy-HandleThread")
    private var handler: Handler? = null
    /**
     * A value of -1 means no layer is active. The setter acts only when the value changes. It sets
     * visible to true only for the layer at the new index. For example, with 3 layers, setting the
     * index to 1 gives false, true, false. Setting it to -1, or to an index outside the list,
     * leaves every layer invisible.
     */
    private var activeLayerIndex = -1
        set(index) {
            if (field != index) {
                field = index
                synchronized(layers) {
                    layers.forEachIndexed { indexer, layer ->
                        (layer as BaseLayer).visible = indexer == field
                    }
                }
                onActiveLayerChangedListener?.run {
                    // The listener updates the screen, so it runs on the main thread; it is
                    // skipped when the handler is null (before create or after destroy).
                    if (handler != null) post {
                        onChanged(getActiveLayer())
                    }
                }

            }
        }

    /**
     * The same runnable is posted for every redraw, and postToHandler removes any pending copy of
     * it before posting.
     */
    private val drawRunnable = MakeViewTask(this, 0)

    private val diyState = LayerParts()
    private val gestureDetector =
        GestureDetector(context, ViewGestureListener(this, 1))

    init {
        val layerOwner = LayerOwner(this)
        diyState.owner = layerOwner
    }

    /**
     * Until this runs, handler is null, so postToHandler and the activeLayerIndex setter skip
     * their posts.
     */
    override fun onLifecycleCreate() {
        handlerThread.start()
        handler = Handler(handlerThread.looper)
    }

    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
        // Pending messages are dropped first, so no queued draw runs after destroy. quitSafely
        // lets a message that is already running finish.
        handler?.removeCallbacksAndMessages(null)
        handlerThread.quitSafely()
        handler = null
    }

    override fun getLayerCount(): Int = layers.size

    /**
     * Returns null when the index is -1 or out of range, for example while a deletion is pending.
     */
    override fun getActiveLayer(): Layer? =
        if (activeLayerIndex in 0 until getLayerCount()) layers[activeLayerIndex] else null

    override fun setTextSize(size: Float) {
        getActiveLayer()
    }

    override fun setTextColor(color: Int) {
        getActiveLayer()
    }

    override fun setTextTypeface(typeface: Typeface?) {
        getActiveLayer()
    }


    override fun setTextBitmap(bitmap: Bitmap) {
        getActiveLayer()
    }

    override fun setMakeBackground(bitmap: Bitmap?) {}

    override fun setBorderColor(color: Int) {
        diyState.borderColor = color
    }

    override fun setBorderWidth(width: Float) {
        diyState.borderWidth = width
    }

    override fun setHandleBitmap(bitmap: Bitmap?) {
        diyState.scaleBitmap = bitmap
    }

    override fun setRotateBitmap(bitmap: Bitmap?) {
        diyState.rotateBitmap = bitmap
    }

    override fun setDeleteBitmap(bitmap: Bitmap?) {
        diyState.editBitmap = bitmap
    }

    override fun getLayerList(): List<Layer> {
        // Returns a shallow copy, so later additions, removals and swaps do not show in the
        // returned list.
        return ArrayList(layers)
    }

    override fun getTargetRectF(): RectF = diyState.targetRectF

    override fun getDiyType(): Int {
        return diyState.diyType
    }

    override fun setDiyType(type: Int) {
        diyState.diyType = type
    }

    /**
     * The draw runs later on the handler thread. Nothing is queued before ON_CREATE or after
     * ON_DESTROY.
     */
    override fun drawFrame(holder: SurfaceHolder) {
        postToHandler(drawRunnable)
    }


    fun drawLayers() {
        val holder = surfaceHolder
        // Without a surface yet (a host may hand none) there is nothing to draw on.
        if (holder.surface?.isValid == true) {
            // If lockCanvas returns null, the method returns at once, and no unlock call follows.
            val canvas = holder.lockCanvas() ?: return
            try {
                canvas.save()
                // Clears the canvas to transparent with CLEAR so the previous frame does not
                // remain under the new one.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                synchronized(layers) {
                    layers.forEach { layer ->
                        (layer as BaseLayer).drawLayer(canvas)
                    }
                }
                canvas.restore()
            } finally {
                holder.unlockCanvasAndPost(canvas)
            }
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val widthScale = w.toFloat() / widthRatio
        val heightScale = h.toFloat() / heightRatio
        // Takes the larger of the two ratios. For example, a 540x1170 view on a 1080x2340 screen
        // gives 0.5 for both.
        val scale = if (widthScale < heightScale) heightScale else widthScale
        // Padding factor is zero, so the rect covers the whole view
        val padding = 0 * scale
        viewRect.apply {
            set(padding, padding, w - padding, h - padding)
        }
        // Only layers already in the list get the new bounds here. diyState receives the viewRect
        // instance itself, not a copy.
        layers.forEach { layer ->
            (layer as BaseLayer).layerConfig.targetRectF.set(viewRect)
        }
        diyState.targetRectF = viewRect
    }

    /**
     * Every touch event asks for a redraw, even if the gesture detector does nothing with it.
     * Returning true keeps the rest of the gesture coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        postToHandler(drawRunnable)
        return true
    }

    /**
     * Always removes drawRunnable, not the runnable passed in, so a burst of touch events leads to
     * only one queued draw. Nothing happens when handler is null.
     */
    fun postToHandler(runnable: Runnable) {
        handler?.apply {
            removeCallbacks(drawRunnable)
            post(runnable)
        }
    }

    /** Told, on the main thread, which layer became active (null: none). */
    interface OnActiveLayerChangedListener {
        fun onChanged(layer: Layer?)
    }

    /** Told, on the main thread, which layer was deleted. */
    interface OnDeleteResultListener {
        fun onDeleteResult(prevLayer: Layer?)
    }

    companion object {

        @JvmStatic
        fun addBitmapLayer(bitmap: Bitmap, uri: Uri, view: DiyMakeView) {
            synchronized(view.layers) {
                view.layers.add(BitmapLayer(bitmap, view.diyState).apply { this.uri = uri })
            }
            // The new layer, now last in the list, becomes active, and the listener is notified.
            view.activeLayerIndex = view.getLayerCount() - 1
            view.drawLayers()
        }


        @JvmStatic
        fun deleteActiveLayer(view: DiyMakeView) {
            // The layer is taken here but removed later by reference on the main thread, so a
            // reorder before then still removes the same layer.
            val position = view.activeLayerIndex
            if (position in (0 until view.getLayerCount())) {
                val layer = view.layers.getOrNull(position)
                // The listener is told before removal, while the layer is still in the list and
                // active; it updates the screen, so it and the removal run on the main thread.
                view.post {
                    view.onDeleteLayerResultListener?.onDeleteResult(layer)
                    synchronized(view.layers) { view.layers.remove(layer) }
                    // Setting the index to -1 hides every remaining layer and reports null to
                    // onActiveLayerChangedListener.
                    view.activeLayerIndex = -1
                    view.drawLayers()
                }
            }
        }


        @JvmStatic
        fun moveActiveLayerUp(view: DiyMakeView) {
            val position = view.activeLayerIndex
            // The active layer must not already be last. For example, with 3 layers, index 1 swaps
            // with index 2 and becomes 2, so it is drawn above its neighbour.
            if (position in (0 until view.getLayerCount() - 1)) {
                synchronized(view.layers) { Collections.swap(view.layers, position, position + 1) }
                view.activeLayerIndex++
                view.drawLayers()
            }
        }

        @JvmStatic
        fun moveActiveLayerDown(view: DiyMakeView) {
            val position = view.activeLayerIndex
            // The active layer must not already be first. For example, index 2 swaps with index 1
            // and becomes 1, so it is drawn below its neighbour.
            if (position in (1 until view.getLayerCount())) {
                synchronized(view.layers) { Collections.swap(view.layers, position - 1, position) }
                view.activeLayerIndex--
                view.drawLayers()
            }
        }

        @JvmStatic
        fun selectLayer(view: DiyMakeView, index: Int) {
            // The index is not checked against the list here; an index outside the list leaves no
            // layer visible, and getActiveLayer returns null. Choosing the current index again
            // does nothing and does not notify the listener.
            view.activeLayerIndex = index
        }
    }
}
