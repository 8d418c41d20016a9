package androidx.transition

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.j1_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.versionedparcelable.ParcelImpl

import com.android.billingclient.api.b_2
import com.android.billingclient.api.d_2
import com.android.billingclient.api.e_2
import com.android.billingclient.api.j_2
import com.android.billingclient.api.r_2
import com.android.billingclient.api.v_2
import com.android.billingclient.api.x_2
import com.android.billingclient.api.y_2
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzfb
import com.google.android.gms.internal.play_billing.zzfj
import com.google.android.gms.internal.play_billing.zzu
import com.google.firebase.heartbeatinfo.c_2
import com.valvobex.util.UrlClickableSpan
import com.valvobex.wallpaper.ViewModelFactory
import com.valvobex.wallpaper.WallpaperApplication
import com.valvobex.wallpaper.data.source.DefaultWallpapersRepository
import com.valvobex.wallpaper.data.source.local.WallpapersLocalDataSource
import com.valvobex.wallpaper.data.source.remote.WallpapersRemoteDataSource
import com.valvobex.wallpaper.misc.report.CrashReporter
import com.valvobex.wallpaper.ui.base.BaseActivity

import compat.DrawableLoader
import com.valvobex.wallpaper.misc.config.RemoteConfig
import locator.ServiceLocator
import media.SessionToken
import app.media.ExtendedUrlModel
import pooling.ListenerHolder
import solver.EquationSystem
import webview.WebViewLoader
import widgets.Widget
import widgets.WidgetContainer

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@JvmField
var stateFlag: Boolean = false

@JvmField
val RESUME_TOKEN = b_2("RESUME_TOKEN")

@JvmField
val stateFlags = BooleanArray(3)

fun BaseActivity.getViewModelFactory(): ViewModelFactory {
    val application = applicationContext as WallpaperApplication
    // The first repository created is kept in ServiceLocator and reused by later calls.
    var repository = ServiceLocator.wallpapersRepository
    if (repository == null) {
        val context = application.applicationContext
        repository = DefaultWallpapersRepository(
            WallpapersLocalDataSource(context),
            WallpapersRemoteDataSource(context)
        )
        ServiceLocator.wallpapersRepository = repository
    }
    return ViewModelFactory(application, repository)
}

fun Fragment.getViewModelFactory(): ViewModelFactory {
    val application = requireContext().applicationContext as WallpaperApplication
    var repository = ServiceLocator.wallpapersRepository
    if (repository == null) {
        val context = application.applicationContext
        repository = DefaultWallpapersRepository(
            WallpapersLocalDataSource(context),
            WallpapersRemoteDataSource(context)
        )
        ServiceLocator.wallpapersRepository = repository
    }
    return ViewModelFactory(application, repository)
}

fun String.toExtendedUrlOrString(): Any {
    return if (com.bumptech.glide.g_2.U(this)) ExtendedUrlModel(this) else this
}

fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
    return permissions.all {
        androidx.core.app.i_2.a(context, it) == PackageManager.PERMISSION_GRANTED
    }
}

/**
 * Reads until end of stream. An IOException discards partial data and returns null. The stream is
 * not closed here.
 */
fun InputStream.readBytes(): ByteArray? {
    val byteBuffer = ByteArrayOutputStream(16 * 1024)
    try {
        val r = ByteArray(16 * 1024)
        while (true) {
            val len = read(r)
            if (len == -1) break
            byteBuffer.write(r, 0, len)
        }
        byteBuffer.flush()
    } catch (e: IOException) {
        if (Log.isLoggable("Utils", Log.WARN)) {
            Log.w("Utils", "Error reading data from stream", e)
        }
        return null
    }

    return byteBuffer.toByteArray()
}

fun String.isRemoteConfigEnabled(): Boolean {
    // Only the exact value "1" enables a key.
    return RemoteConfig.getValue(this) == "1"
}

/**
 * Returns whether the target point lies inside the triangle defined by three PointF objects.
 */
fun isPointInTriangle(
    p1: PointF, p2: PointF, p3: PointF,
    target: PointF
): Boolean {
    val d1 = PointF(target.x - p1.x, target.y - p1.y)
    val d2 = PointF(target.x - p2.x, target.y - p2.y)
    val d3 = PointF(target.x - p3.x, target.y - p3.y)

    val cross1 = d1.x * d2.y - d1.y * d2.x
    val cross2 = d2.x * d3.y - d2.y * d3.x
    val cross3 = d3.x * d1.y - d3.y * d1.x

    // Inside means all three cross products share a sign, so either vertex winding is accepted. A
    // zero product falls in the non-positive group.
    val hasNeg = cross1 <= 0 && cross2 <= 0 && cross3 <= 0
    val hasPos = cross1 > 0 && cross2 > 0 && cross3 > 0
    return hasNeg || hasPos
}

fun isPointInTwoTriangles(
    x0: Float,
    y0: Float,
    x1: Float,
    y1: Float,
    x2: Float,
    y2: Float,
    x3: Float,
    y3: Float,
    x: Float,
    y: Float
): Boolean {
    val p0 = PointF(x0, y0)
    val p1 = PointF(x1, y1)
    val p2 = PointF(x2, y2)
    val p3 = PointF(x3, y3)
    val target = PointF(x, y)
    // Both triangles share the diagonal p0-p2, so together they cover the quadrilateral p0, p1,
    // p2, p3.
    val isDown = isPointInTriangle(p0, p1, p2, target)
    val isUp = isPointInTriangle(p0, p3, p2, target)
    return isDown || isUp
}

fun Uri?.isMediaStoreUri(): Boolean {
    return this != null && scheme == ContentResolver.SCHEME_CONTENT && authority == MediaStore.AUTHORITY
}

/**
 * Failures are recorded and never rethrown to the caller.
 */
fun <I> ActivityResultLauncher<I>.launchSafely(input: I) {
    try {
        launch(input)
    } catch (e: ActivityNotFoundException) {
        CrashReporter.recordException(e)
    } catch (e: Exception) {
        CrashReporter.recordException(e)
    }
}

/**
 * Catches Throwable, so errors are printed and swallowed as well.
 */
fun Context.startActivitySafely(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

fun getAdvertisingId(context: Context): String {
    val connection = com.singular.sdk.internal.m_2()
    val intent = Intent("com.google.android.gms.ads.identifier.service.START").apply {
        `package` = "com.google.android.gms"
    }

    // 尝试绑定 GMS
    if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
        // Any failure yields "". Unbinding happens only after a successful bind.
        return try {
            val binder = connection.a()
            val service: com.singular.sdk.internal.l_2? = if (binder == null) {
                null
            } else {
                val localInterface =
                    binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                // An in-process binder returns its local object; otherwise the binder is wrapped.
                if (localInterface is com.singular.sdk.internal.l_2) localInterface
                else com.singular.sdk.internal.j_2(binder)
            }
            (service as com.singular.sdk.internal.j_2).getId()
        } catch (exception: Exception) {
            ""
        } finally {
            context.unbindService(connection)
        }
    }
    return ""
}

suspend fun d_2.queryProductDetails(productType: String?): Any? {
    val deferred = CompletableDeferred<Any?>()
    val billingResultDeferred = e_2(deferred)
    // Every branch completes billingResultDeferred or hands it to the callable, which is what the
    // await below waits on.
    if (!R()) {
        // The first argument is the reason code; the second, 9, tags events from this method.
        // Purchase history uses 8.
        p.logEvent(buildBillingEvent(2, 9, v_2.l))
        billingResultDeferred.c(v_2.l, zzu.zzk())
    } else if (TextUtils.isEmpty(productType)) {
        zzb.zzj("BillingClient", "Please provide a valid product type.")
        p.logEvent(buildBillingEvent(50, 9, v_2.g))
        billingResultDeferred.c(v_2.g, zzu.zzk())
    } else {
        val callable = y_2(this, productType, billingResultDeferred, 3)
        // When X returns null, the result of V() is delivered here so the caller still resumes.
        if (X(
                callable, 30000L, androidx.appcompat.widget.j_2(this, billingResultDeferred, 15), T()
            ) == null
        ) {
            val result = V()
            p.logEvent(buildBillingEvent(25, 9, result))
            billingResultDeferred.c(result, zzu.zzk())
        }
    }
    return deferred.await()
}

suspend fun d_2.queryPurchaseHistory(params: r_2): Any? {
    val deferred = CompletableDeferred<Any?>()
    val billingResultDeferred = e_2(deferred)
    if (!R()) {
        p.logEvent(buildBillingEvent(2, 8, v_2.l))
        billingResultDeferred.d(v_2.l, null)
    } else {
        val type = params.a
        val skuList = params.b
        // The type is checked before the list, so an empty type is reported even when the list is
        // null.
        if (TextUtils.isEmpty(type)) {
            zzb.zzj("BillingClient", "Please fix the input params. SKU type can't be empty.")
            p.logEvent(buildBillingEvent(49, 8, v_2.f))
            billingResultDeferred.d(v_2.f, null)
        } else if (skuList == null) {
            zzb.zzj("BillingClient", "Please fix the input params. The list of SKUs can't be empty.")
            p.logEvent(buildBillingEvent(48, 8, v_2.e))
            billingResultDeferred.d(v_2.e, null)
        } else {
            val callable = x_2(this, type, skuList, billingResultDeferred)
            if (X(
                    callable, 30000L, androidx.appcompat.widget.j_2(this, billingResultDeferred, 14), T()
                ) == null
            ) {
                val result = V()
                p.logEvent(buildBillingEvent(25, 8, result))
                billingResultDeferred.d(result, null)
            }
        }
    }
    return deferred.await()
}

fun AppCompatActivity.showToast(stringRes: Int) {
    Toast.makeText(applicationContext, stringRes, Toast.LENGTH_SHORT).show()
}

fun BaseActivity.showToast(text: CharSequence) {
    Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT).show()
}

fun FloatArray.boundsOf(): RectF {
    val bounds =
        RectF(
            Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY,
            Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY
        )

    // Reads (x, y) pairs at odd indices. A trailing unpaired value is ignored.
    var i = 1

    while (i < size) {
        val x = this[i - 1].roundToOneDigit()
        val y = this[i].roundToOneDigit()
        bounds.left = if (x < bounds.left) x else bounds.left
        bounds.top = if (y < bounds.top) y else bounds.top
        bounds.right = if (x > bounds.right) x else bounds.right
        bounds.bottom = if (y > bounds.bottom) y else bounds.bottom
        i += 2
    }

    // With no pairs the bounds stay inverted, and sort() swaps them to (-inf, -inf, +inf, +inf).
    bounds.sort()
    return bounds
}

private fun Float.roundToOneDigit(): Float {
    // Example: 1.26f becomes 12.6, rounds to 13, then 1.3f.
    return Math.round(this * 10) / 10f
}

/**
 * Copies the result's two fields and the reason into the inner result, then sets the type on the
 * outer event.
 */
fun buildBillingEvent(reason: Int, type: Int, result: j_2): zzfb {
    val resultBuilder = zzfj.zzv()
    resultBuilder.zzj(result.a_4)
    resultBuilder.zzi(result.b)
    resultBuilder.zzk(reason)
    val eventBuilder = zzfb.zzv()
    eventBuilder.zzi(resultBuilder)
    eventBuilder.zzk(type)
    return eventBuilder.zzc() as zzfb
}

fun String.remoteValue(): String {
    return RemoteConfig.getValue(this)
}

fun createCoroutineStackTraceElement(key: String, exception: Exception): StackTraceElement {
    // The exception's stack trace must be non-empty, or indexing it throws.
    val originTrace = exception.stackTrace[0]
    return StackTraceElement(
        "_COROUTINE.${key}", "_",
        originTrace.fileName, originTrace.lineNumber
    )
}

fun Context.isNotificationAllowed(): Boolean {
    var isNotificationAllowed = NotificationManagerCompat.from(this).areNotificationsEnabled()
    // App-wide disabled notifications return false without any channel check.
    if (isNotificationAllowed.not()) return false
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !kotlin.text.s_2.g("local_notification")) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = c_2.B(manager)
        // On O and above, the channel must also exist and have an importance other than
        // IMPORTANCE_NONE.
        isNotificationAllowed = channel != null && channel.importance != NotificationManager.IMPORTANCE_NONE
    }
    return isNotificationAllowed
}

fun <T> Deferred<T>.asListenableFuture(): androidx.concurrent.futures.l_2<T> {
    val callback = androidx.privacysandbox.ads.adservices.java.internal.a(
        0,
        this,
        "Deferred.asListenableFuture"
    )
    val completer = androidx.concurrent.futures.j_2<T>()
    // The completer is linked to the future before the callback runs, so the callback can complete
    // it.
    val future = androidx.concurrent.futures.l_2(completer)
    completer.b = future
    completer.a = androidx.privacysandbox.ads.adservices.java.internal.a::class.java
    try {
        val debugTag = callback.b(completer)
        if (debugTag != null) {
            completer.a = debugTag
        }
    } catch (e: Exception) {
        // A failure while attaching is delivered through the future instead of being thrown to the
        // caller.
        future.b.setException(e)
    }
    return future
}

fun buildHighlightedText(
    content: String,
    highlight: String,
    color: Int,
    url: String
): SpannableStringBuilder {
    val spannableString = SpannableStringBuilder()
    spannableString.append(content)
    spannableString.append(' ')
    spannableString.append(highlight)
    spannableString.append(".")
    // The +1 skips the space appended after content. The closing period stays outside both spans.
    // Example: "Read" and "terms" give "Read terms." with spans 5 to 10.
    val start = content.length + 1
    val end = start + highlight.length
    val foregroundColorSpan = ForegroundColorSpan(color)
    val clickableSpan = UrlClickableSpan(url)
    spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

fun tagPoolingListeners(rootView: View) {
    j1_2.d(rootView).forEach { view ->
        var container = view.getTag(R.id.pooling_container_listener_holder_tag) as ListenerHolder?
        if (container == null) {
            container = ListenerHolder()
            view.setTag(R.id.pooling_container_listener_holder_tag, container)
        }
        val listeners = container.listeners
        val lastIndex = kotlin.collections.c0_2.c(listeners)
        if (-1 < lastIndex) {
            android.support.v4.media.a.A(listeners[lastIndex])
            // Any registered listener ends in a NullPointerException.
            throw NullPointerException()
        }
    }
}

fun resolveMatchParent(
    container: WidgetContainer,
    system: EquationSystem,
    widget: Widget
) {
    // Both resolutions are reset on every call, so only an axis resolved below ends at 2.
    widget.horizontalResolution = -1
    widget.verticalResolution = -1

    // Index 0 is the horizontal axis and index 1 the vertical. An axis is pinned only when the
    // widget matches its parent and the container does not wrap its content.
    if (container.dimensionBehaviours[0] != DimensionBehaviour.WRAP_CONTENT &&
        widget.dimensionBehaviours[0] == DimensionBehaviour.MATCH_PARENT
    ) {
        val left = widget.leftAnchor
        val right = widget.rightAnchor
        val startX = left.margin
        // Example: container width 1080 with margins 16 and 16 gives x = 16 and width 1048, raised
        // to minWidth if smaller.
        val endX = container.width - right.margin
        left.solverVariable = system.createObjectVariable(left)
        right.solverVariable = system.createObjectVariable(right)
        system.addEquality(left.solverVariable, startX)
        system.addEquality(right.solverVariable, endX)
        widget.horizontalResolution = 2
        widget.x = startX
        val dimen: Int = endX - startX
        widget.measuredWidth = dimen
        if (dimen < widget.minWidth) {
            widget.measuredWidth = widget.minWidth
        }
    }

    if (container.dimensionBehaviours[1] != DimensionBehaviour.WRAP_CONTENT &&
        widget.dimensionBehaviours[1] == DimensionBehaviour.MATCH_PARENT
    ) {
        val top = widget.topAnchor
        val bottom = widget.bottomAnchor
        val startY: Int = top.margin
        val endY: Int = container.height - bottom.margin
        top.solverVariable = system.createObjectVariable(top)
        bottom.solverVariable = system.createObjectVariable(bottom)
        system.addEquality(top.solverVariable, startY)
        system.addEquality(bottom.solverVariable, endY)
        if (widget.baselineDistance > 0 || widget.visibility == 8) {
            val baseline = widget.baselineAnchor
            baseline.solverVariable = system.createObjectVariable(baseline)
            // The baseline is pinned at the top edge plus baselineDistance.
            system.addEquality(baseline.solverVariable, startY + widget.baselineDistance)
        }
        widget.verticalResolution = 2
        widget.y = startY
        val dimen: Int = endY - startY
        widget.measuredHeight = dimen
        if (dimen < widget.minHeight) {
            widget.measuredHeight = widget.minHeight
        }
    }
}

private const val DEBOUNCE_TIME_DEFAULT: Long = 500L

fun View.setClickListenerWithDelay(time: Long, action: (View) -> Unit) {
    // The delay is stored on the view's tag before the listener is set.
    setTag(R.id.triggerDelayKey, time)
    setOnClickListener(com.google.android.material.snackbar.a(1, this, action))
}

fun View.setClickListener(action: (View) -> Unit) {
    setClickListenerWithDelay(DEBOUNCE_TIME_DEFAULT, action)
}

/**
 * Swallows any Exception from close, but not an Error.
 */
fun Closeable?.closeQuietly() {
    if (this == null) return
    try {
        close()
    } catch (e: Exception) {
    }
}

@Throws(IOException::class)
fun File.createFileIfNeeded() {
    // Nothing is created for a path without a parent, since both steps run only inside
    // parentFile?.let.
    parentFile?.let {
        if (!it.exists() || !it.isDirectory) {
            it.mkdirs()
        }
    }
    parentFile?.let {
        if (it.exists() && it.isDirectory) {
            // The file is created only when the parent is a directory at this point.
            if (!exists() || !isFile) {
                createNewFile()
            }
        }
    }
}

fun createNotificationChannel(context: Context, channelId: String, channelName: String, channelDesc: String) {
    // Does nothing below O.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        androidx.appcompat.app.e0_2.l()
        val channel = c_2.d(channelId, channelName)
        channel.description = channelDesc
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
    }
}

fun Resources.loadBitmapResource(resId: Int): Bitmap? {
    val options = BitmapFactory.Options()
    options.inTargetDensity = 0
    val bitmap = BitmapFactory.decodeResource(this, resId, options)
    return bitmap
}

fun Int.hasMask(mask: Int): Boolean {
    // Infix `and` binds tighter than `==`, so this is (this and mask) == mask. Every bit of mask
    // must be set, and a mask of 0 always matches.
    return this and mask == mask
}

@Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
fun createWebViewProviderFactory(): InvocationHandler {
    val loader: ClassLoader
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        loader = WebViewLoader.getClassLoader()
    } else {
        try {
            // Below P, the provider class loader comes from the factory returned by the static
            // getFactory, hence the null receiver.
            val loaderMethod = WebView::class.java.getDeclaredMethod("getFactory")
            loaderMethod.isAccessible = true
            val factory = loaderMethod.invoke(null)
            loader = factory.javaClass.classLoader
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        }
    }
    // Passing false loads the class without running its static initializers.
    val clazz = Class.forName(
        "org.chromium.support_lib_glue.SupportLibReflectionUtil", false, loader
    )
    val m = clazz.getDeclaredMethod("createWebViewProviderFactory")
    return m.invoke(null) as InvocationHandler
}


fun String?.fileNameOrDefault(defName: String): String {
    // Null or empty returns defName, so the timestamp fallback in fileNameFrom is never reached
    // from here.
    return if (isNullOrEmpty()) {
        defName
    } else {
        fileNameFrom()
    }
}

fun String?.fileNameFrom(): String {
    if (this.isNullOrEmpty()) {
        // Null or empty input yields the current time in milliseconds as the name.
        return System.currentTimeMillis().toString()
    }
    var fileName: String = this
    val urlEndIndex = lastIndexOf('/')
    if (urlEndIndex != -1) {
        fileName = substring(urlEndIndex + 1)
    }
    val queryParametersStartIndex = fileName.indexOf('?')
    if (queryParametersStartIndex != -1) {
        fileName = fileName.substring(0, queryParametersStartIndex)
    }
    return fileName
}

/**
 * Corners run top-left, top-right, bottom-right, bottom-left as (x, y) pairs, the layout that
 * boundsOf reads.
 */
fun RectF.toPoints(): FloatArray = floatArrayOf(
    left, top,
    right, top,
    right, bottom,
    left, bottom
)

fun FragmentActivity.getWallpaperInfo(): WallpaperInfo? {
    try {
        val wallpaperManager = getSystemService(Context.WALLPAPER_SERVICE) as WallpaperManager
        // Null when no live wallpaper is set or the lookup throws.
        wallpaperManager.wallpaperInfo?.also {
            return it
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    return null
}

fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
    var cursor: Cursor? = null
    val column = MediaStore.MediaColumns.DATA
    val projection = arrayOf(column)
    try {
        cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
        // Only the first row is read. A null cursor, an empty result or any exception gives null,
        // and the cursor is always closed.
        if (cursor != null && cursor.moveToFirst()) {
            val index = cursor.getColumnIndexOrThrow(column)
            val result = cursor.getString(index)
            return result
        }
    } catch (e: Exception) {
        Log.i("FileUtils", String.format(Locale.getDefault(), "getDataColumn: _data - [%s]", e.message))
    } finally {
        cursor?.close()
    }
    return null
}

fun androidx.lifecycle.a.getDrawableFromResource(resourceId: Int): Drawable? {
    // Any failure to load gives null.
    return try {
        val drawable = DrawableLoader.getDrawable(d(), resourceId)
        drawable
    } catch (e: Exception) {
        null
    }
}

fun calculateSampleSize(
    actualWidth: Int, actualHeight: Int, desiredWidth: Int, desiredHeight: Int
): Int {
    // Always power of two value.
    var sampleSize =
        Math.min(actualHeight / desiredHeight, actualWidth / desiredWidth)
    // Rounds the ratio down to a power of two, so the result never exceeds the real ratio.
    // Example: 4000x3000 into 1000x1000 gives min(3, 4) = 3, then 2. A ratio of 0 (source smaller
    // than target) ends as 1. A zero desired width or height throws ArithmeticException.
    sampleSize = Math.max(1, if (sampleSize == 0) 0 else Integer.highestOneBit(sampleSize))
    if (Log.isLoggable("Utils", Log.VERBOSE) && sampleSize > 1) {
        Log.v(
            "Utils", "Downsampling WEBP, sampleSize: " + sampleSize + ", target dimens: [" +
                    desiredWidth + "x" + desiredHeight + "], actual dimens: [" +
                    actualWidth + "x" + actualHeight + "]")
    }
    return sampleSize
}

fun androidx.lifecycle.a.getStringFromResource(resId: Int): String {
    // Any failure gives "".
    return try {
        d().getString(resId)
    } catch (e: Exception) {
        ""
    }
}

@SuppressLint("SimpleDateFormat")
fun Long.countSecondsUntil(): Long {
    var milliseconds = this
    val format = "yyyy-MM-dd"
    // Values with fewer than 13 digits are taken as seconds and scaled to milliseconds. Example:
    // 1700000000 becomes 1700000000000.
    if (milliseconds.toString().length < 13) {
        milliseconds *= 1000
    }
    return try {
        val formatter = SimpleDateFormat(format)
        // The date is formatted and parsed in the default time zone, so the target is 23:59:59
        // local time on the same day. Example: local noon yields 43199. Any parse failure returns
        // -1.
        val formattedDate = formatter.format(Date(milliseconds)) + " 23:59:59"
        formatter.applyPattern("$format HH:mm:ss")
        val endDate = formatter.parse(formattedDate) ?: return -1
        val timeDiff = endDate.time - milliseconds
        (timeDiff / 1000)
    } catch (e: Exception) {
        -1
    }
}

fun Bundle.getParcelableCompatSafely(): SessionToken? {
    return try {
        val bundle = getParcelable<Bundle>("android.support.v4.media.session.SESSION_TOKEN2")
        if (bundle == null) {
            null
        } else {
            // The class loader must be set before reading "a", or ParcelImpl cannot be unparceled.
            bundle.classLoader = ParcelImpl::class.java.classLoader
            val parcelable: Parcelable? = bundle.getParcelable<Parcelable>("a")
            if (parcelable is ParcelImpl) {
                parcelable.getVersionedParcel<SessionToken>()
            } else {
                // Caught below as a RuntimeException, so any wrong payload returns null.
                throw IllegalArgumentException("Invalid parcel")
            }
        }
    } catch (e: RuntimeException) {
        return null
    }
}
