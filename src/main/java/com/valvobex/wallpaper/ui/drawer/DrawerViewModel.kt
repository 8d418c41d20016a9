/*
 * Builds the drawer's row list and exposes one event stream per tappable entry. refreshDrawerItems
 * creates the rows and publishes them through drawerItems. Each entry row holds a closure that,
 * when tapped, wraps a value in a new Event and sets it on its assigned stream. Drawables and
 * strings are resolved from the application context once per refresh, not once per tap.
 */
package com.valvobex.wallpaper.ui.drawer

import android.app.Application
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valvobex.wallpaper.WallpaperApplication

import androidx.appcompat.content.res.AppCompatResources
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.Event

class DrawerViewModel(application: Application) : AndroidViewModel(application) {

    private val avatarMutable = MutableLiveData<Event<Int>>()
    /**
     * These public properties expose the MutableLiveData itself rather than a read-only LiveData,
     * so observers can also set values.
     */
    val avatar = avatarMutable

    private val nameMutable = MutableLiveData<Event<CharSequence>>()
    val name = nameMutable

    private val versionMutable = MutableLiveData<Event<CharSequence>>()
    val version = versionMutable

    private val iconMutable = MutableLiveData<Event<Drawable?>>()
    val icon = iconMutable

    private val emailMutable = MutableLiveData<Event<Drawable?>>()
    val email = emailMutable

    private val themeMutable = MutableLiveData<Event<CharSequence>>()
    val theme = themeMutable

    private val cacheMutable = MutableLiveData<Event<CharSequence>>()
    val cache = cacheMutable

    private val sizeMutable = MutableLiveData<Event<CharSequence>>()
    val size = sizeMutable

    private val tipMutable = MutableLiveData<Event<Int>>()
    val tip = tipMutable

    private val statusMutable = MutableLiveData<Event<Boolean>>()
    val status = statusMutable

    /**
     * Uses the application context rather than an activity one.
     */
    fun getAppDrawable(@DrawableRes res: Int): Drawable? = AppCompatResources.getDrawable(getApplication<Application>(), res)

    /**
     * Throws ClassCastException if the application object is not a WallpaperApplication.
     */
    fun getAppString(@StringRes res: Int): String = (getApplication<Application>() as WallpaperApplication).getString(res)

    private val _drawerItems = MutableLiveData<List<DrawerItem>>()
    val drawerItems: LiveData<List<DrawerItem>> = _drawerItems

    /**
     * Which stream a row feeds is set only by the calls in refreshDrawerItems. The value lambda
     * chooses what each tap sends: the label, the icon, or a fixed 0.
     */
    private fun <T> entry(
        @DrawableRes icon: Int,
        @StringRes text: Int,
        event: MutableLiveData<Event<T>>,
        value: (Drawable?, String) -> T
    ): EntryItem {
        val drawable = getAppDrawable(icon)
        val label = getAppString(text)
        // Each tap creates a new Event even if the value is unchanged, so repeated taps on the
        // same row publish again. Setting value must happen on the main thread, which holds for
        // click callbacks.
        return EntryItem(drawable, label) { event.value = Event(value(drawable, label)) }
    }

    /**
     * Builds the rows: each entry sends the event that DrawerFragment turns into its screen.
     */
    fun refreshDrawerItems() {
        // Example: tapping the coins row sets name to an Event holding the resolved
        // drawer_coins_center string, while the rate row sets icon to an Event holding its
        // drawable. The version row shows this package's versionName, or an empty string when that
        // is null. This method must run on the main thread because it uses setValue.
        _drawerItems.value = listOf(
            DrawerItemDefault.INSTANCE,
            entry(R.drawable.ic_drawer_coins, R.string.drawer_coins_center, name) { _, label -> label },
            entry(R.drawable.ic_drawer_my, R.string.drawer_my_wallpapers, version) { _, label -> label },
            entry(R.drawable.ic_drawer_diy, R.string.drawer_diy, size) { _, label -> label },
            DrawerItemAlternate.INSTANCE,
            entry(R.drawable.ic_drawer_4d, R.string.drawer_4d, email) { drawable, _ -> drawable },
            entry(R.drawable.ic_drawer_live, R.string.drawer_live, theme) { _, label -> label },
            entry(R.drawable.ic_drawer_gravity, R.string.drawer_gravity, cache) { _, label -> label },
            DrawerItemAlternate.INSTANCE,
            entry(R.drawable.ic_drawer_vip, R.string.drawer_subscribe, tip) { _, _ -> 0 },
            entry(R.drawable.ic_drawer_rate, R.string.drawer_rate_us, icon) { drawable, _ -> drawable },
            entry(R.drawable.ic_drawer_close, R.string.drawer_close, avatar) { _, _ -> 0 },
            VersionInfo(getApplication<Application>().run { packageManager.getPackageInfo(packageName, 0).versionName } ?: "")
        )
    }
}
