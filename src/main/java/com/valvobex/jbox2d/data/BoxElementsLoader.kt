/*
 * Loads a background image and element images through Glide and hands them to onLoaded, each
 * element rescaled for screen density. load starts one async decode per URL inside a coroutine
 * built from the main dispatcher, the shared SupervisorJob and the exception handler, then awaits
 * the background and each element in list order. decodeImage runs the blocking Glide get on the IO
 * dispatcher and keeps each FutureTarget in pendingRequests only while it waits.
 */
package com.valvobex.jbox2d.data

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import androidx.collection.ArrayMap
import app.media.ExtendedUrlModel
import com.bumptech.glide.Glide
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.bumptech.glide.request.FutureTarget
import com.kk.parallax3d.data.LoadExceptionHandler
import com.valvobex.jbox2d.BoxElements
import kotlinx.coroutines.Deferred
import model.ShapedBitmap
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BoxElementsLoader(
    val context: Context,
    val onLoaded:(
        bg:Bitmap,
        elements:ArrayList<ShapedBitmap>
    ) -> Unit
) {

    val scope = SupervisorJob()
    private val imageLoader = LoadExceptionHandler(this)
    val pendingRequests = CopyOnWriteArrayList<FutureTarget<Bitmap>>()
    val cancelCallback: (() -> Unit)? = null

    /**
     * Blocks an IO thread on the Glide request; each request is kept in pendingRequests while it
     * runs so it can be reached.
     */
    suspend fun decodeImage(url: String): Bitmap = withContext(Dispatchers.IO) {
        Glide.with(context)
            .asBitmap()
            .load(if (AppHelpers.isRemoteUrl(url)) ExtendedUrlModel(url) else url as Any)
            .skipMemoryCache(true)
            .submit()
            .also { pendingRequests.add(it) }
            .let { try { it.get() } finally { pendingRequests.remove(it) } }
    }

    fun load(boxElements: BoxElements) {
        val bg = boxElements.bgUrl
        val elements = boxElements.elements
        // Density 2 gives 0.667, so a 300x150 bitmap becomes 200x100; density 3 gives 1 and keeps
        // the originals.
        val scaleFactor = Resources.getSystem().displayMetrics.density / 3f
        CoroutineScope(Dispatchers.Main + scope + imageLoader).launch {
            // Keyed by URL, so a repeated URL starts a second decode whose Deferred replaces the
            // first; only the later one is awaited.
            val deferredMap = ArrayMap<String, Deferred<Bitmap>>().apply {
                put(bg, async { decodeImage(bg) })
                elements.forEach {
                    put(it.url, async { decodeImage(it.url) })
                }
            }
            val elementList = arrayListOf<ShapedBitmap>()
            // A missing entry throws CancellationException, so the coroutine ends without calling
            // onLoaded.
            val bgBitmap = deferredMap[bg]?.await() ?: throw CancellationException()
            elements.forEach {
                val bitmap: Bitmap = deferredMap[it.url]?.await() ?: throw CancellationException()
                val bm = if (scaleFactor == 1f) bitmap else
                    Bitmap.createScaledBitmap(
                        bitmap, (bitmap.width * scaleFactor).toInt(),
                        (bitmap.height * scaleFactor).toInt(), true
                    )
                // A shape of 1 sets the third ShapedBitmap argument to true; the element's density
                // passes through unchanged.
                elementList.add(ShapedBitmap(bm, it.density, it.shape == 1))
            }
            onLoaded(bgBitmap, elementList)
        }
    }
}
