/*
 * Shared steps for the icon and theme tests that drive the app's UI under Robolectric: reaching
 * the Theme tab, tapping a theme to build its detail activity, finding pager pages, registering
 * launcher apps and searching views by text. Each step polls with await until the view or data it
 * needs exists, because loads and layout run asynchronously. The steps chain: openThemeTab returns
 * the fragment that openTheme extends, and openTheme returns the controller whose activity page()
 * searches.
 */
package com.valvobex.wallpaper.icon

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.google.android.material.tabs.TabLayout
import com.valvobex.wallpaper.data.model.ThemeWallpaper
import com.valvobex.wallpaper.icon.fragment.ThemesFragment
import com.valvobex.wallpaper.icon.ui.ThemeDetailActivity
import com.valvobex.wallpaper.await
import com.valvobex.wallpaper.startApp
import com.valvobex.wallpaper.views
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Lays a list out so its rows exist, as a screen on a device would. */
fun RecyclerView.layOut() {
    // RecyclerView creates no view holders until it is measured and laid out, so it is given a
    // fixed 1080 by 1920 size to bind the rows in view.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
}

/** Starts the app online from the launcher and taps the main screen's Theme tab. */
fun openThemeTab(): ThemesFragment {
    val main = startApp().get()
    // Polled, since the TabLayout may not be in the hierarchy yet when the activity is first
    // returned.
    val tabs = await("the tabs") { views(main.window.decorView).filterIsInstance<TabLayout>().firstOrNull() }
    // Index 1 is the Theme tab.
    tabs.getTabAt(1)!!.select()
    val pager = views(main.window.decorView).filterIsInstance<ViewPager>().first()
    // instantiateItem at position 1 gives the pager's Theme fragment, and the wait ends once that
    // fragment has a view.
    return await("the Theme tab") { (pager.adapter!!.instantiateItem(pager, 1) as ThemesFragment).takeIf { it.view != null } }
}

/** Taps the theme [key] in the tab's grid and opens the page that the tap starts, on its tab [tab]. */
fun ThemesFragment.openTheme(key: String, tab: Int = 0): ActivityController<ThemeDetailActivity> {
    val grid = requireView().findViewById<RecyclerView>(R.id.recyclerView)
    // indexOfFirst gives -1 while the theme is missing; takeIf turns that into null so await keeps
    // polling.
    val position = await("theme $key") { viewModel.feedItemsLiveData.value?.indexOfFirst { (it as? ThemeWallpaper)?.key == key }?.takeIf { it >= 0 } }
    grid.scrollToPosition(position)
    // Layout is rerun on every poll so the scrolled-to row can get its view holder.
    val cell = await("the cell of $key") { grid.layOut(); grid.findViewHolderForAdapterPosition(position) }
    cell.itemView.performClick()
    // Robolectric records the started intent instead of launching it; the intent is replayed below
    // with buildActivity.
    val intent = await("the theme page to be started") { shadowOf(requireActivity()).nextStartedActivity }
    // setup takes the activity through create, start and resume, so its tabs exist before one is
    // selected.
    val page = Robolectric.buildActivity(ThemeDetailActivity::class.java, intent).setup()
    page.get().findViewById<TabLayout>(R.id.tabTheme).getTabAt(tab)!!.select()
    return page
}

/** The page that [ThemeDetailActivity]'s pager shows as [T], once its view is up. */
inline fun <reified T : Fragment> ThemeDetailActivity.page(crossinline which: (T) -> Boolean = { true }): T =
    await("the page") { supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null && which(it) } }

/** Installs an app with a launcher activity, as the icon tab and the shortcut proxy find apps. */
fun installLauncherApp(context: Context, packageName: String, activityName: String) {
    val pm = shadowOf(context.packageManager)
    // Exported, with a MAIN and LAUNCHER filter, the activity answers launcher queries as an
    // installed app would.
    val info = ActivityInfo().apply {
        this.packageName = packageName
        name = activityName
        exported = true
        applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
    }
    // The activity is registered first, and the filter is then attached to that same component.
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
        // Both sides are compared as strings, so styled text matches plain text.
        if (child is android.widget.TextView && child.text.toString() == text.toString()) return child
        // Depth first: a child group is searched fully before its next sibling, and the first
        // match wins.
        if (child is ViewGroup) child.findText(text)?.let { return it }
    }
    return null
}
