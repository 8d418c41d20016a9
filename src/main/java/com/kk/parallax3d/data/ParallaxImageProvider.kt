/*
 * Loads every layer image of a parallax image, plus layer masks when a mask callback is given,
 * through Glide on IO threads and hands the bitmaps to callbacks. setParallaxImage reports the
 * image and start, then launches a coroutine that starts all decodes concurrently, waits for all
 * of them, and delivers layer bitmaps before masks, ending with onLoad. Each Glide request is
 * recorded in a shared list so destroy can cancel pending ones, and a failure in the decode path
 * ends in onError.
 */
package com.kk.parallax3d.data

import android.content.Context
import android.graphics.Bitmap
import androidx.collection.ArrayMap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.target.Target
import com.kk.parallax3d.model.ParallaxImage
import app.size.Resolution
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async

internal class ParallaxImageProvider(
    private val context: Context,
    private val resolution: Resolution,
    private val onImage: (parallaxImage: ParallaxImage) -> Unit,
    private val onLayerBitmap: (layerIndex: Int, bitmap: Bitmap) -> Unit,
    private val onLayerMask: ((layerIndex: Int, mask: Bitmap) -> Unit)?,
    private val onStart: (() -> Unit)?,
    private val onLoad: (() -> Unit)?,
    private val onError: (() -> Unit)?
) {
    /**
     * Guarded by its own monitor because decodes add to it from IO threads while destroy may run
     * on another thread.
     */
    private val downloadTasks = mutableListOf<FutureTarget<Bitmap>>()

    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        onError?.invoke()
    }

    private suspend fun decodeImage(url: String, width: Int, height: Int): Bitmap =
        withContext(Dispatchers.IO) {
            val futureTarget = Glide.with(context)
                .asBitmap()
                .load(url)
                .skipMemoryCache(true)
                .submit(width, height)
            // Registered before the blocking get so destroy can still cancel a request that is in
            // flight.
            synchronized(downloadTasks) { downloadTasks.add(futureTarget) }
            // Blocks the IO thread until Glide finishes, and throws if the request fails or is
            // cancelled.
            futureTarget.get()
        }

    fun destroy() {
        synchronized(downloadTasks) {
            downloadTasks.forEach { it?.cancel(true) }
            downloadTasks.clear()
        }
    }

    fun setParallaxImage(parallaxImage: ParallaxImage) {
        onImage(parallaxImage)
        onStart?.invoke()
        // A fresh scope per call that is not kept, so this coroutine is stopped only through
        // destroy cancelling its Glide requests.
        CoroutineScope(SupervisorJob() + exceptionHandler).launch {
            decodeImageAsync(this, parallaxImage)
        }
    }

    private suspend fun decodeImageAsync(coroutineScope: CoroutineScope, parallaxImage: ParallaxImage) {
        try {
            // Keyed by URL, so a layer and mask with the same URL share one entry, and the later
            // request replaces the earlier in the map.
            val deferredDecodeBitmaps = ArrayMap<String, Deferred<Bitmap>>()
            parallaxImage.layers.forEach { layer ->
                deferredDecodeBitmaps[layer.url] = coroutineScope.async {
                    decodeImage(layer.url, resolution.width, resolution.height)
                }
            }
            if (onLayerMask != null) {
                parallaxImage.layers.forEach { layer ->
                    layer.mask?.also { mask ->
                        deferredDecodeBitmaps[mask.url] = coroutineScope.async {
                            // Masks load at original size, while layers use the configured
                            // resolution.
                            decodeImage(mask.url, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        }
                    }
                }
            }
            // No callback fires until every decode has finished, so one failure skips all bitmap
            // callbacks.
            deferredDecodeBitmaps.values.awaitAll()
            parallaxImage.layers.forEach { layer ->
                val bitmap = deferredDecodeBitmaps[layer.url]?.await() ?: throw CancellationException()
                onLayerBitmap(layer.index, bitmap)
            }
            if (onLayerMask != null) {
                parallaxImage.layers.forEach { layer ->
                    layer.mask?.also { mask ->
                        val maskBitmap = deferredDecodeBitmaps[mask.url]?.await()
                            ?: throw CancellationException()
                        onLayerMask.invoke(layer.index, maskBitmap)
                    }
                }
            }
            onLoad?.invoke()
        } catch (throwable: Throwable) {
            // Catches every Throwable, including cancellation, so a cancelled download also
            // reports onError.
            onError?.invoke()
        }
    }

}
