/*
 * Gathers many unrelated callback and factory interfaces into one class, where most methods return
 * a fixed value, do nothing, or build a single object from their arguments. The integer mode
 * chosen at construction is read only by the file-encoding method, which picks between writing a
 * WebP drawable's raw bytes and writing a plain ByteBuffer. The companion object holds a reflected
 * view-flags field and a flag saying whether it has been looked up; every instance shares both,
 * and the view-flags method fills them in on its first call. The companion also opens instrumented
 * HTTP GET connections for callers.
 */
package androidx.savedstate

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.Log
import android.view.View
import androidx.navigation.u_2
import animation.AnimationValues
import bufferutil.ByteBufferWriter
import cacheadapter.CacheAdapter
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.d_2
import com.bumptech.glide.load.engine.d0_2
import com.bumptech.glide.load.engine.e0_2
import com.bumptech.glide.load.resource.bitmap.c0_2
import com.bumptech.glide.load.resource.bitmap.m_2
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import database.OpenHelperCallback
import diskcache.DiskStore
import function.MapFunction
import glide.generated.GlideRequests
import keyframes.KeyframeSource
import keyframevalues.Keyframe
import loading.CacheKey
import loading.DataEncoder
import loading.LoadOptions
import loading.ResourceEncoder
import manager.RequestLifecycle
import manager.RequestManagerFactory
import manager.RequestTreeNode
import network.HttpResponse
import pool.InstanceFactory
import sqlite.OpenHelper
import sqlite.OpenHelperConfiguration
import sqlite.OpenHelperFactory
import sqliteframework.FrameworkOpenHelper
import webp.WebpDrawable
import java.io.File
import java.io.IOException
import java.lang.reflect.Field
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer

// a_4 selects which of the shared behaviours this instance performs.
open class b_2(@JvmField var a_4: Int) : OpenHelperFactory, MapFunction, KeyframeSource, RequestManagerFactory, m_2,
    ResourceEncoder, InstanceFactory, DiskStore, CacheAdapter, DataEncoder, AnimationValues, c0_2 {

    /**
     * With no argument the mode is 6, which the encoder handles in its ByteBuffer branch because
     * only 13 is treated specially.
     */
    constructor() : this(6)

    /**
     * The argument is not stored; only the mode value 8 is kept.
     */
    constructor(navigationComponent: u_2?) : this(8)

    /**
     * The argument is not stored either; the instance gets mode 29.
     */
    constructor(savedStateComponent: a?) : this(29)

    final override fun a(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    final override fun apply(input: Any?): Any? {
        val list = input as List<*>?
        var result: ArrayList<Any?>? = null
        // A null input gives a null result, and an empty list gives an empty ArrayList.
        if (list != null) {
            result = ArrayList(list.size)
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                android.support.v4.media.a.A(iterator.next())
                throw NullPointerException()
            }
        }
        return result
    }

    final override fun b(): Keyframe {
        throw IllegalStateException("not implemented")
    }

    final override fun c(bitmap: Bitmap, pool: d_2?) {}

    final override fun d(): Any {
        return d0_2()
    }

    /**
     * Every configuration field is passed to the helper as it stands; the only changes are casts
     * to the expected types.
     */
    final override fun e(configuration: OpenHelperConfiguration): OpenHelper {
        return FrameworkOpenHelper(
            configuration.context as Context?,
            configuration.name as String?,
            configuration.callback as OpenHelperCallback?,
            configuration.useNoBackupDirectory
        )
    }

    final override fun f(progress: Float): Boolean {
        return false
    }

    final override fun g(key: CacheKey?): File? {
        return null
    }

    final override fun h(): Float {
        return 0.0f
    }

    final override fun i() {}

    final override fun isEmpty(): Boolean {
        return true
    }

    // Mode 13 writes the source data of a WebP drawable; every other mode writes a ByteBuffer.
    final override fun j(data: Any?, file: File?, options: LoadOptions?): Boolean {
        // The mode is read once, and only the branch choice depends on it; the return value comes
        // from the success flag in either branch.
        val mode = this.a_4
        var success = true
        when (mode) {
            13 -> {
                // Only IOException is caught below, so data that is not an e0_2 wrapping a
                // WebpDrawable throws a ClassCastException out of this method.
                val drawable = (data as e0_2).b() as WebpDrawable
                try {
                    // asReadOnlyBuffer has its own position and limit, so writing it out does not
                    // move the position of the decoder's buffer.
                    ByteBufferWriter.writeToFile(
                        drawable.state.frameLoader.decoder.rawData.asReadOnlyBuffer(),
                        file
                    )
                } catch (e: IOException) {
                    // Level 5 is Log.WARN; the ByteBuffer branch logs at 3, Log.DEBUG.
                    if (Log.isLoggable("WebpEncoder", 5)) {
                        Log.w("WebpEncoder", "Failed to encode WebP drawable data", e)
                    }
                    // A failed write is reported by returning false instead of rethrowing, so the
                    // caller has to check the result.
                    success = false
                }
                return success
            }
            else -> {
                val buffer = data as ByteBuffer?
                try {
                    ByteBufferWriter.writeToFile(buffer, file)
                } catch (e: IOException) {
                    if (Log.isLoggable("ByteBufferEncoder", 3)) {
                        Log.d("ByteBufferEncoder", "Failed to write data", e)
                    }
                    success = false
                }
                return success
            }
        }
    }

    final override fun k(
        mediaMetadataRetriever: MediaMetadataRetriever,
        source: Any?
    ) {
        // The source must be an AssetFileDescriptor. Passing its start offset and length makes the
        // retriever read only that region of the underlying file descriptor.
        val descriptor = source as AssetFileDescriptor
        mediaMetadataRetriever.setDataSource(
            descriptor.getFileDescriptor(),
            descriptor.getStartOffset(),
            descriptor.getLength()
        )
    }

    final override fun l(): Float {
        return 1.0f
    }

    /**
     * SOURCE is returned whatever options are passed.
     */
    final override fun m(options: LoadOptions?): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    final override fun n(key: CacheKey?, writer: com.bumptech.glide.load.engine.k_2?) {}

    final override fun o(
        glide: com.bumptech.glide.c_2?,
        lifecycle: RequestLifecycle?,
        treeNode: RequestTreeNode?,
        context: Context?
    ): com.bumptech.glide.m_2 {
        return GlideRequests(glide, lifecycle, treeNode, context)
    }

    // Replaces the visibility bits (0xc) of the view's mViewFlags with the given value.
    open fun r(visibility: Int, view: View) {
        // c is set even when the field is not found, so a failed lookup is never retried; b then
        // stays null and every later call leaves the view unchanged.
        if (!c) {
            try {
                b = View::class.java.getDeclaredField("mViewFlags")
                b!!.setAccessible(true)
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            c = true
        }
        val field = b
        if (field != null) {
            try {
                val flags = field.getInt(view)
                // Example: flags 0x1C and visibility 0x8 give 0x1C and ~0xC = 0x10, then 0x10 or
                // 0x8 = 0x18. The visibility value is ORed in without masking.
                b!!.setInt(view, visibility or (flags and 0xc.inv()))
            } catch (ignored: IllegalAccessException) {
            }
        }
    }

    companion object {
        /**
         * Cached mViewFlags field, shared by all instances.
         */
        @JvmField
        var b: Field? = null

        /**
         * Set once the lookup has been attempted, whether or not it succeeded.
         */
        @JvmField
        var c: Boolean = false

        @JvmStatic
        fun p(owner: g_2): f_2 {
            return f_2(owner)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun q(url: String): HttpResponse {
            // The cast means a URL whose connection is not an HttpURLConnection fails with
            // ClassCastException; connect() failures propagate as IOException.
            val connection =
                FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
            connection.setRequestMethod("GET")
            connection.connect()
            return HttpResponse(connection)
        }
    }
}
