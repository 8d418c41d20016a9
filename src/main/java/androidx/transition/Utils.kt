/*
 * Top-level helpers shared by the wallpaper app: they wire ViewModel factories to one shared
 * repository, test points against triangles and quads, read streams and files, launch activities
 * while catching failures, and check notification and date state. Both getViewModelFactory
 * variants read and fill ServiceLocator.wallpapersRepository, so whichever runs first creates the
 * repository and later calls reuse it. RectF.toPoints yields corners in the order
 * isPointInTwoTriangles expects, and boundsOf turns such an x,y array back into a rectangle. On
 * Android O and later, isNotificationAllowed reports false until a channel with id
 * "local_notification" exists, for example one made through createNotificationChannel.
 */
package androidx.transition

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationChannel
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
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.util.UrlClickableSpan
import com.valvobex.wallpaper.ViewModelFactory
import com.valvobex.wallpaper.WallpaperApplication
import com.valvobex.wallpaper.data.source.DefaultWallpapersRepository
import com.valvobex.wallpaper.data.source.local.WallpapersLocalDataSource
import com.valvobex.wallpaper.data.source.remote.WallpapersRemoteDataSource
import com.valvobex.wallpaper.misc.report.CrashReporter
import com.valvobex.wallpaper.ui.base.BaseActivity

import com.valvobex.wallpaper.misc.config.RemoteConfig
import com.valvobex.wallpaper.ServiceLocator
import app.media.ExtendedUrlModel


import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.valvobex.wallpaper.misc.util.AppHelpers

@JvmField
var stateFlag: Boolean = false

/**
 * Fixed size of three, all false at start; callers index it directly, so indices above 2 throw.
 */
@JvmField
val stateFlags = BooleanArray(3)

/**
 * The cast throws ClassCastException if the application object is not a WallpaperApplication.
 */
fun BaseActivity<*>.getViewModelFactory(): ViewModelFactory {
    val application = applicationContext as WallpaperApplication
    var repository = ServiceLocator.wallpapersRepository
    // Lazily builds the repository once and stores it in ServiceLocator so every later factory
    // shares the same local and remote sources.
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

/**
 * Same lookup-or-create as the activity variant; requireContext throws if the fragment is not
 * attached.
 */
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

/**
 * Returns Any: an ExtendedUrlModel wrapper when AppHelpers classifies the string as a remote URL,
 * otherwise the string itself.
 */
fun String.toExtendedUrlOrString(): Any {
    return if (AppHelpers.isRemoteUrl(this)) ExtendedUrlModel(this) else this
}

/**
 * An empty permissions array yields true, because all over no elements is true.
 */
fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
    return permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }
}

/**
 * Copies the whole stream through a 16 KiB chunk buffer; the stream is left open, so the caller
 * still owns closing it.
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
        // Any partial data already read is discarded; callers see only null on an IOException.
        return null
    }

    return byteBuffer.toByteArray()
}

fun String.isRemoteConfigEnabled(): Boolean {
    // Only the exact value "1" counts as enabled; "true" or " 1" return false.
    return RemoteConfig.getValue(this) == "1"
}

/**
 * Returns whether the target point lies inside the triangle defined by three PointF objects.
 */
fun isPointInTriangle(
    p1: PointF, p2: PointF, p3: PointF,
    target: PointF
): Boolean {
    // Vectors from each vertex to the target; the z component of each adjacent pair's cross
    // product tells which side of that edge the target lies on.
    val d1 = PointF(target.x - p1.x, target.y - p1.y)
    val d2 = PointF(target.x - p2.x, target.y - p2.y)
    val d3 = PointF(target.x - p3.x, target.y - p3.y)

    val cross1 = d1.x * d2.y - d1.y * d2.x
    val cross2 = d2.x * d3.y - d2.y * d3.x
    val cross3 = d3.x * d1.y - d3.y * d1.x

    // The target is inside when all three signs agree. A zero product joins the non-positive
    // group, so a point on an edge can pass when the other two products are not positive.
    val hasNeg = cross1 <= 0 && cross2 <= 0 && cross3 <= 0
    val hasPos = cross1 > 0 && cross2 > 0 && cross3 > 0
    return hasNeg || hasPos
}

/**
 * Treats the four points as a quad split along the diagonal p0–p2 into triangles (p0,p1,p2) and
 * (p0,p3,p2); the target hits if it lies in either.
 */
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
    val isDown = isPointInTriangle(p0, p1, p2, target)
    val isUp = isPointInTriangle(p0, p3, p2, target)
    return isDown || isUp
}

fun Uri?.isMediaStoreUri(): Boolean {
    // A null receiver returns false; otherwise both the content scheme and the MediaStore
    // authority must match.
    return this != null && scheme == ContentResolver.SCHEME_CONTENT && authority == MediaStore.AUTHORITY
}

/**
 * Every exception from launch is recorded and swallowed, so a failed launch produces no result
 * callback and no error for the caller.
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
 * Failures are only printed, not rethrown; the Throwable branch also catches errors such as
 * SecurityException.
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

fun AppCompatActivity.showToast(stringRes: Int) {
    Toast.makeText(applicationContext, stringRes, Toast.LENGTH_SHORT).show()
}

fun BaseActivity<*>.showToast(text: CharSequence) {
    Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT).show()
}

/**
 * Reads the array as x,y pairs: index i-1 is x and i is y, stepping by two; with an odd length the
 * last value is ignored.
 */
fun FloatArray.boundsOf(): RectF {
    val bounds =
        RectF(
            Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY,
            Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY
        )

    // Starting at 1 keeps i-1 on the x of each pair, and the loop stops before reading past the
    // end.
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

    // With an empty array the bounds stay infinite and inverted; sort swaps them so left is -inf
    // and right is +inf.
    bounds.sort()
    return bounds
}

private fun Float.roundToOneDigit(): Float {
    // Rounds to one decimal: 1.26 becomes 13/10 = 1.3, and -1.25 becomes -12/10 = -1.2, since
    // Math.round rounds halves up.
    return Math.round(this * 10) / 10f
}

fun String.remoteValue(): String {
    return RemoteConfig.getValue(this)
}

fun createCoroutineStackTraceElement(key: String, exception: Exception): StackTraceElement {
    // Takes only the first frame, so an exception with an empty stack trace throws
    // ArrayIndexOutOfBoundsException here.
    val originTrace = exception.stackTrace[0]
    // Class name is "_COROUTINE." plus key and the method is "_", keeping the origin file and
    // line.
    return StackTraceElement(
        "_COROUTINE.${key}", "_",
        originTrace.fileName, originTrace.lineNumber
    )
}

fun Context.isNotificationAllowed(): Boolean {
    var isNotificationAllowed = NotificationManagerCompat.from(this).areNotificationsEnabled()
    // An app-level block wins at once; the channel is checked only when notifications are enabled
    // overall.
    if (isNotificationAllowed.not()) return false
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !"local_notification".isBlank()) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = manager.getNotificationChannel("local_notification")
        // A missing channel or one set to IMPORTANCE_NONE both count as not allowed.
        isNotificationAllowed = channel != null && channel.importance != NotificationManager.IMPORTANCE_NONE
    }
    return isNotificationAllowed
}

fun buildHighlightedText(
    content: String,
    highlight: String,
    color: Int,
    url: String
): SpannableStringBuilder {
    // Builds "content highlight." with one space before and a period after the highlight.
    val spannableString = SpannableStringBuilder()
    spannableString.append(content)
    spannableString.append(' ')
    spannableString.append(highlight)
    spannableString.append(".")
    // Span starts after content and the space: for "Read" and "terms", start = 5 and end = 10, so
    // the period stays unstyled.
    val start = content.length + 1
    val end = start + highlight.length
    val foregroundColorSpan = ForegroundColorSpan(color)
    val clickableSpan = UrlClickableSpan(url)
    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the click and color spans.
    spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

private const val DEBOUNCE_TIME_DEFAULT: Long = 500L

fun View.setClickListenerWithDelay(time: Long, action: (View) -> Unit) {
    // The delay is stored as a view tag under triggerDelayKey, where the listener object can read
    // it.
    setTag(R.id.triggerDelayKey, time)
    setOnClickListener(com.google.android.material.snackbar.a(1, this, action))
}

fun View.setClickListener(action: (View) -> Unit) {
    setClickListenerWithDelay(DEBOUNCE_TIME_DEFAULT, action)
}

/**
 * A null receiver is a no-op; any exception from close is dropped.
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
    // Parent directories are made first; a file without a parent path skips both steps and nothing
    // is created.
    parentFile?.let {
        if (!it.exists() || !it.isDirectory) {
            it.mkdirs()
        }
    }
    parentFile?.let {
        if (it.exists() && it.isDirectory) {
            // createNewFile may throw IOException, which propagates to the caller as declared.
            if (!exists() || !isFile) {
                createNewFile()
            }
        }
    }
}

fun createNotificationChannel(context: Context, channelId: String, channelName: String, channelDesc: String) {
    // Below Android O channels do not exist and the call does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = channelDesc
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
    }
}

fun Resources.loadBitmapResource(resId: Int): Bitmap? {
    val options = BitmapFactory.Options()
    options.inTargetDensity = 0
    // Returns null when the resource cannot be decoded as an image.
    val bitmap = BitmapFactory.decodeResource(this, resId, options)
    return bitmap
}

fun Int.hasMask(mask: Int): Boolean {
    // Infix and binds tighter than ==, so this reads (this and mask) == mask:
    // 0b1011.hasMask(0b0011) is true, and a zero mask is always true.
    return this and mask == mask
}


fun String?.fileNameOrDefault(defName: String): String {
    // Null or empty falls back to defName; otherwise fileNameFrom extracts the last path segment.
    return if (isNullOrEmpty()) {
        defName
    } else {
        fileNameFrom()
    }
}

fun String?.fileNameFrom(): String {
    // Without input the current time in milliseconds is used as the name.
    if (this.isNullOrEmpty()) {
        return System.currentTimeMillis().toString()
    }
    var fileName: String = this
    // Keeps text after the last slash, then cuts at the first '?': ".../a/img.jpg?w=1" gives
    // "img.jpg". A trailing slash yields an empty name.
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
 * Corners in the order top-left, top-right, bottom-right, bottom-left, matching the p0..p3 order
 * isPointInTwoTriangles splits along p0–p2.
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
        // wallpaperInfo is non-null only for a live wallpaper, so a static wallpaper returns null.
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
        // Only the first row is read; the finally block closes the cursor even on that early
        // return.
        if (cursor != null && cursor.moveToFirst()) {
            val index = cursor.getColumnIndexOrThrow(column)
            val result = cursor.getString(index)
            return result
        }
    } catch (e: Exception) {
        // Any query or column failure is only logged and the function falls through to null.
        Log.i("FileUtils", String.format(Locale.getDefault(), "getDataColumn: _data - [%s]", e.message))
    } finally {
        cursor?.close()
    }
    return null
}

fun AndroidViewModel.getDrawableFromResource(resourceId: Int): Drawable? {
    return try {
        // A missing or invalid resource id yields null instead of throwing.
        val drawable = ContextCompat.getDrawable(getApplication(), resourceId)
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
    // Rounds the ratio down to a power of two and never below 1: actual 4000x3000 into 1000x1000
    // gives min(3, 4) = 3, then 2. Zero desired dimensions throw on the division above.
    sampleSize = Math.max(1, if (sampleSize == 0) 0 else Integer.highestOneBit(sampleSize))
    if (Log.isLoggable("Utils", Log.VERBOSE) && sampleSize > 1) {
        Log.v(
            "Utils", "Downsampling WEBP, sampleSize: " + sampleSize + ", target dimens: [" +
                    desiredWidth + "x" + desiredHeight + "], actual dimens: [" +
                    actualWidth + "x" + actualHeight + "]")
    }
    return sampleSize
}

fun AndroidViewModel.getStringFromResource(resId: Int): String {
    return try {
        // A missing resource yields an empty string instead of throwing.
        getApplication<Application>().getString(resId)
    } catch (e: Exception) {
        ""
    }
}

@SuppressLint("SimpleDateFormat")
fun Long.countSecondsUntil(): Long {
    var milliseconds = this
    val format = "yyyy-MM-dd"
    // Values with fewer than 13 digits are treated as seconds and scaled to milliseconds, so
    // 1700000000 becomes 1700000000000.
    if (milliseconds.toString().length < 13) {
        milliseconds *= 1000
    }
    return try {
        val formatter = SimpleDateFormat(format)
        // Formats the day in the default time zone and appends 23:59:59, giving the last second of
        // that same day.
        val formattedDate = formatter.format(Date(milliseconds)) + " 23:59:59"
        formatter.applyPattern("$format HH:mm:ss")
        val endDate = formatter.parse(formattedDate) ?: return -1
        // Seconds left until that day ends; any parse or format failure returns -1.
        val timeDiff = endDate.time - milliseconds
        (timeDiff / 1000)
    } catch (e: Exception) {
        -1
    }
}

