/*
 * Pairs one object (value) with an integer tag and implements several unrelated callback
 * interfaces from Glide, Retrofit, AdMob and the ad loader. Each method casts value to the single
 * type that role needs, so a call fails with a cast error unless the instance was built for that
 * role. The tag is set by the constructors: 1 for the Resources transcoder, 9 for a vertex buffer
 * and 11 for a block. onAdLoaded reads 4, 5 and 6, and toString reads 2. The companion object
 * loads a GlideModule by class name through reflection.
 */
package app.media

import adcache.AdCache
import adload.AdLoadListener
import adload.AdSlot
import adtask.AdLoadTask
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.opengl.GLES20
import android.os.ParcelFileDescriptor
import android.util.Log
import banner.BannerAdItem
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.module.GlideModule
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import interstitial.InterstitialAdItem
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.channels.FileChannel
import java.util.Optional
import nativead.NativeAdItem
import okhttp3.ResponseBody
import requestmanager.FragmentTreeNode
import requestmanager.RequestFragment
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import rewarded.RewardedAdItem
import rewarded.RewardedShowCallback

/**
 * Shared implementation of several small callbacks; [tag] selects the role and
 * [value] holds the object that role works on.
 */
class TaggedWrapper(@JvmField val value: Any?, @JvmField val tag: Int) :
    Encoder<InputStream>,
    ResourceTranscoder<Bitmap, BitmapDrawable>,
    FragmentTreeNode,
    AdLoadListener,
    OnUserEarnedRewardListener,
    org.chromium.net.c_2,
    CallAdapter<Any?, Any>,
    Converter<ResponseBody, Optional<Any>> {

    /**
     * Stores the block as value under tag 11.
     */
    constructor(block: () -> Unit) : this(block, 11)

    /**
     * Allocates 4 bytes per float in native byte order, because GLES reads the buffer's raw
     * memory; 8 floats take 32 bytes. put leaves the position at the end of the data, and
     * bindVertexAttribute sets it explicitly before use.
     */
    constructor(vertexData: FloatArray) : this(
        ByteBuffer.allocateDirect(vertexData.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(vertexData),
        9
    )

    /**
     * Stores the Resources used by transcode.
     */
    constructor(resources: Resources) : this(resources, 1)

    /**
     * Opens the wrapped descriptor as a FileChannel. A stat size of -1 means it does not refer to
     * a regular file. In that case the descriptor is closed here before throwing, because no
     * stream yet owns it. Otherwise the AutoCloseInputStream takes ownership and closes the
     * descriptor together with the channel's stream.
     */
    @Throws(IOException::class)
    override fun a(): FileChannel {
        val descriptor = value as ParcelFileDescriptor
        if (descriptor.statSize == -1L) {
            descriptor.close()
            throw IllegalArgumentException("Not a file: $descriptor")
        }
        return ParcelFileDescriptor.AutoCloseInputStream(descriptor).channel
    }

    /**
     * The Retrofit response type is the Type object stored as value.
     */
    override fun responseType(): Type {
        return value as Type
    }

    /**
     * A null input bitmap resource gives a null result, with no wrapper built.
     */
    override fun transcode(toTranscode: Resource<Bitmap>?, options: Options): Resource<BitmapDrawable>? {
        val resources = value as Resources
        return if (toTranscode == null) null else com.bumptech.glide.load.resource.bitmap.c_2(resources, toTranscode)
    }

    /**
     * Delegates to the wrapped converter; a null result becomes Optional.empty() rather than an
     * error.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(body: ResponseBody): Optional<Any> {
        return Optional.ofNullable((value as Converter<ResponseBody, Any>).convert(body))
    }

    /** Points the vertex attribute at [location] to the buffer data starting at [offset]. */
    fun bindVertexAttribute(offset: Int, location: Int) {
        val buffer = value as FloatBuffer
        // The position is counted in floats, not bytes. The stride of 16 bytes is 4 floats per
        // vertex, and 2 of them are read per attribute, so offset 0 reads floats 0–1 and offset 2
        // reads floats 2–3 of each vertex.
        buffer.position(offset)
        GLES20.glVertexAttribPointer(location, 2, GLES20.GL_FLOAT, false, 16, buffer)
        GLES20.glEnableVertexAttribArray(location)
        // Resets the position to 0 so later users of the shared buffer do not start from the last
        // offset.
        buffer.position(0)
    }

    /**
     * Returns at once without waiting for the request. The call is enqueued with a g_2 callback
     * that receives this wrapper and the returned h_2 object.
     */
    override fun adapt(call: Call<Any?>): Any {
        val future = retrofit2.h_2(call)
        call.enqueue(retrofit2.g_2(0, this, future))
        return future
    }

    /**
     * Copies the stream into the file through a 64 KiB (65536-byte) array taken from the h_2 pool
     * and returns true only if the copy and the close both finished. An IOException is logged at
     * debug level, and false is returned.
     */
    override fun encode(data: InputStream, file: File, options: Options): Boolean {
        val arrayPool = value as com.bumptech.glide.load.engine.bitmap_recycle.h_2
        val buffer = arrayPool.d(ByteArray::class.java, 65536) as ByteArray
        var success = false
        var os: OutputStream? = null
        try {
            os = FileOutputStream(file)
            while (true) {
                val read = data.read(buffer)
                // -1 marks the end of the stream. A read may return fewer bytes than the buffer
                // holds, so only read bytes are written.
                if (read == -1) {
                    break
                }
                os.write(buffer, 0, read)
            }
            // Closing inside the try means a failed flush on close counts as a failure. The
            // finally block closes again and ignores any error, covering the paths where the
            // stream was opened but the copy threw.
            os.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (os != null) {
                try {
                    os.close()
                } catch (ignored: IOException) {
                }
            }
            // Runs on every path, including failure, so the array is always passed back through h.
            arrayPool.h(buffer)
        }
        return success
    }

    /**
     * Stores the task's loaded ad in its cache, keyed by the slot id. The tag picks the ad type to
     * cast to: 4 banner, 5 interstitial, 6 rewarded, and any other tag native.
     */
    override fun onAdLoaded() {
        val task = value as AdLoadTask
        when (tag) {
            4 -> (task.cache as AdCache).ads.put((task.slot as AdSlot).id, task.ad as BannerAdItem)
            5 -> (task.cache as AdCache).ads.put((task.slot as AdSlot).id, task.ad as InterstitialAdItem)
            6 -> (task.cache as AdCache).ads.put((task.slot as AdSlot).id, task.ad as RewardedAdItem)
            else -> (task.cache as AdCache).ads.put((task.slot as AdSlot).id, task.ad as NativeAdItem)
        }
    }

    /**
     * Forwards the earned reward to the callback's listener; the RewardItem's type and amount are
     * not passed on.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        (value as RewardedShowCallback).listener.onUserEarnedReward()
    }

    /**
     * With tag 2 the wrapped RequestFragment is appended to the default text, for example
     * "...{fragment=...}"; other tags use the default text alone.
     */
    override fun toString(): String {
        return when (tag) {
            2 -> super.toString() + "{fragment=" + (value as RequestFragment) + "}"
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Loads the class by name and calls its no-argument constructor. Each of the four
         * reflective failures is rethrown as a RuntimeException that keeps the cause. A class that
         * loads but is not a GlideModule also ends in a RuntimeException.
         */
        @JvmStatic
        fun parseModule(className: String): GlideModule {
            val moduleClass: Class<*>
            try {
                moduleClass = Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            val module: Any = try {
                moduleClass.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                // throwInstantiateException returns Nothing, so each catch branch type-checks as
                // the Any value of the try expression.
                throwInstantiateException(moduleClass, e)
            } catch (e: IllegalAccessException) {
                throwInstantiateException(moduleClass, e)
            } catch (e: NoSuchMethodException) {
                throwInstantiateException(moduleClass, e)
            } catch (e: InvocationTargetException) {
                throwInstantiateException(moduleClass, e)
            }
            if (module !is GlideModule) {
                throw RuntimeException(
                    androidx.navigation.u_2.k("Expected instanceof GlideModule, but found: ", module)
                )
            }
            return module
        }

        /**
         * Always throws, so its declared return type is Nothing.
         */
        @JvmStatic
        fun throwInstantiateException(moduleClass: Class<*>, e: ReflectiveOperationException): Nothing {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $moduleClass", e)
        }
    }
}
