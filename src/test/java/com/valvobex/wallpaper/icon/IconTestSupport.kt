package com.valvobex.wallpaper.icon

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.data.apimodel.toThemeItems
import com.valvobex.wallpaper.data.model.Result
import com.valvobex.wallpaper.data.model.ThemeWallpaper
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Lays a list out so its rows exist, as a screen on a device would. */
fun RecyclerView.layOut() {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
}

/** The themes the app gets from the stub server, as the theme tab gets them. */
fun loadThemes(context: Context): List<ThemeWallpaper> = runBlocking {
    val result = ServiceLocator.provideWallpapersRepository(context).getThemes(0, 10)
    (result as Result.Success).data.sections!!.toThemeItems().filterIsInstance<ThemeWallpaper>()
}

/** Installs an app with a launcher activity, as the icon tab and the shortcut proxy find apps. */
fun installLauncherApp(context: Context, packageName: String, activityName: String) {
    val pm = shadowOf(context.packageManager)
    val info = ActivityInfo().apply {
        this.packageName = packageName
        name = activityName
        exported = true
        applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
    }
    pm.addOrUpdateActivity(info)
    pm.addIntentFilterForActivity(
        ComponentName(packageName, activityName),
        IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
    )
}

/** The first view under [root] showing [text]. */
fun ViewGroup.findText(text: CharSequence): View? {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child is android.widget.TextView && child.text.toString() == text.toString()) return child
        if (child is ViewGroup) child.findText(text)?.let { return it }
    }
    return null
}
