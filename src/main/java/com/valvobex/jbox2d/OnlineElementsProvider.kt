/*
 * Loads a background image and element images with Glide, then hands them to the view's
 * BoxRenderer on the main dispatcher. start launches one coroutine under a SupervisorJob with
 * LoadErrorHandler attached, runs every decode in parallel on the IO dispatcher, and waits for all
 * of them. Once they finish, it sets the background, bounds and bodies, and then signals
 * onLoadEnd. release cancels the coroutine and every pending Glide future; lock guards that list
 * because decodes add to it from IO threads.
 */
package com.valvobex.jbox2d

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.ArrayMap
import com.bumptech.glide.Glide
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.bumptech.glide.request.FutureTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.ExtendedUrlModel
import com.bumptech.glide.request.target.FixedSizeDrawable

class OnlineElementsProvider : ElementsProvider() {

    private val job = SupervisorJob()
    private val pendingJobs = ArrayList<FutureTarget<Drawable>>()

    fun start(context: Context, boxElements: BoxElements) {
        CoroutineScope(job).launch(Dispatchers.Main + exceptionHandler) {
            val bgDeferred = async {
                // Passing Int.MIN_VALUE for both sizes asks Glide for the original size, and the
                // background is never rescaled.
                decodeImage(context, boxElements.bgUrl, Int.MIN_VALUE, Int.MIN_VALUE, false)
            }
            val elesDeferred = ArrayMap<Element, Deferred<Drawable>>()
            boxElements.elements.forEach {
                elesDeferred[it] = async {
                    decodeImage(context, it.url, Int.MIN_VALUE, Int.MIN_VALUE, true)
                }
            }
            val bgDrawable = bgDeferred.await()
            val elements = ArrayList<DrawableElement>()
            elesDeferred.forEach { (ele, d) ->
                val drawable = d.await()
                // Shape code 1 marks a circular element; any other value gives a box.
                elements.add(DrawableElement(drawable, ele.density, ele.shape == 1))
            }
            // A null callback means release() has run or nothing is listening, so the results are
            // dropped.
            val host = callback
            if (host != null) {
                val view = host.view
                val renderer = view.renderer
                if (renderer is BoxRenderer) {
                    renderer.drawable = bgDrawable
                    renderer.drawable?.setBounds(
                        0, 0,
                        renderer.drawable!!.intrinsicWidth,
                        renderer.drawable!!.intrinsicHeight
                    )
                    // Before the first setSize the renderer has zero size, and setSize calls
                    // fitToView itself.
                    if (renderer.width > 0 && renderer.height > 0) {
                        renderer.fitToView()
                    }
                    elements.forEach { ele ->
                        ele.drawable.setBounds(
                            0, 0,
                            ele.drawable.intrinsicWidth,
                            ele.drawable.intrinsicHeight
                        )
                        val world = renderer.world
                        // With no world yet, the body is stored as null and setSize creates it
                        // later.
                        val body = world?.run { renderer.createBody(this, ele) }
                        renderer.bodies[ele] = body
                    }
                }
                view.onLoadEnd?.invoke()
            }
        }
    }

    private val exceptionHandler = LoadErrorHandler(this)

    /** Cancels the load and its pending image requests; the view hears nothing more. */
    fun release() {
        callback = null
        job.cancel()
        synchronized(lock) {
            pendingJobs.forEach { it.cancel(true) }
            pendingJobs.clear()
        }
    }

    private val lock = Any()

    private suspend fun decodeImage(
        context: Context, url: String, width: Int, height: Int, scalable: Boolean
    ): Drawable = withContext(Dispatchers.IO) {
        val future = Glide.with(context).load(if (AppHelpers.isRemoteUrl(url)) ExtendedUrlModel(url) else url)
            .skipMemoryCache(true)
            .submit(width, height)
        // The future is recorded before the blocking get() so that release() can cancel a decode
        // that is still waiting.
        synchronized(lock) {
            pendingJobs.add(future)
        }
        val drawable = future.get()
        if (scalable) {
            val density = Resources.getSystem().displayMetrics.density
            if (density != 3f) {
                // Element images are rescaled relative to a density of 3. On a density-2 screen
                // the scale is about 0.667, so a 300x300 image is wrapped as 200x200 by
                // FixedSizeDrawable.
                val scale = density / 3f
                val w = (drawable.intrinsicWidth * scale).toInt()
                val h = (drawable.intrinsicHeight * scale).toInt()
                return@withContext FixedSizeDrawable(drawable, w, h)
            }
        }
        return@withContext drawable
    }
}
