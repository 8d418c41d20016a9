package androidx.transition

import android.app.WallpaperInfo
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import com.valvobex.wallpaper.ViewModelFactory
import com.valvobex.wallpaper.ui.base.BaseActivity

/**
 * The shrunk build's name for the helpers of Utils.kt in this package: each member hands on to
 * the named function there. Not part of androidx.transition.
 */
object g0_2 {
    /** The debug flag. */
    @JvmStatic
    var c: Boolean
        get() = stateFlag
        set(value) {
            stateFlag = value
        }

    @JvmStatic
    fun A(activity: BaseActivity<*>): ViewModelFactory = activity.getViewModelFactory()

    @JvmStatic
    fun A(fragment: Fragment): ViewModelFactory = fragment.getViewModelFactory()

    @JvmStatic
    fun z(activity: BaseActivity<*>): ViewModelFactory = activity.getViewModelFactory()

    @JvmStatic
    fun z(fragment: Fragment): ViewModelFactory = fragment.getViewModelFactory()

    @JvmStatic
    fun B(url: String?): Any? = url?.toExtendedUrlOrString()

    @JvmStatic
    fun C(context: Context, permissions: Array<String>) = hasPermissions(context, permissions)

    @JvmStatic
    fun E(key: String) = key.isRemoteConfigEnabled()

    @JvmStatic
    fun G(x0: Float, y0: Float, x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float, x: Float, y: Float) =
        isPointInTwoTriangles(x0, y0, x1, y1, x2, y2, x3, y3, x, y)

    @JvmStatic
    fun <I> I(launcher: ActivityResultLauncher<I>, input: I) = launcher.launchSafely(input)

    @JvmStatic
    fun J(context: Context, intent: Intent) = context.startActivitySafely(intent)

    @JvmStatic
    fun N(activity: AppCompatActivity, stringRes: Int) = activity.showToast(stringRes)

    @JvmStatic
    fun O(activity: BaseActivity<*>, text: CharSequence) = activity.showToast(text)

    @JvmStatic
    fun P(points: FloatArray): RectF = points.boundsOf()

    @JvmStatic
    fun a(key: String) = key.remoteValue()

    @JvmStatic
    fun c(context: Context) = context.isNotificationAllowed()

    @JvmStatic
    fun h(view: View, time: Long, action: (View) -> Unit) = view.setClickListenerWithDelay(time, action)

    @JvmStatic
    fun i(view: View, action: (View) -> Unit) = view.setClickListener(action)

    /** Sorts [list] in place, smallest first. */
    @JvmStatic
    fun <T : Comparable<T>> j(list: MutableList<T>) = list.sort()

    @JvmStatic
    fun l(context: Context, channelId: String, channelName: String, channelDesc: String) =
        createNotificationChannel(context, channelId, channelName, channelDesc)

    @JvmStatic
    fun m(resources: Resources, resId: Int): Bitmap? = resources.loadBitmapResource(resId)

    @JvmStatic
    fun p(url: String?) = url.fileNameFrom()

    @JvmStatic
    fun q(url: String?, defName: String) = url.fileNameOrDefault(defName)

    @JvmStatic
    fun s(activity: FragmentActivity): WallpaperInfo? = activity.getWallpaperInfo()

    @JvmStatic
    fun t(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?) =
        getDataColumn(context, uri, selection, selectionArgs)

    @JvmStatic
    fun u(viewModel: AndroidViewModel, resId: Int): Drawable? = viewModel.getDrawableFromResource(resId)

    @JvmStatic
    fun w(viewModel: AndroidViewModel, resId: Int): String = viewModel.getStringFromResource(resId)
}
