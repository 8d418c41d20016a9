package com.valvobex.wallpaper.ui.drawer

import android.app.Application
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.o0_2

import com.valvobex.wallpaper.WallpaperApplication

import p.c_2

/**
 * Drawer state holders, plus drawable and string lookups through the application context.
 */
class DrawerViewModel(application: Application) : AndroidViewModel(application) {

    private val avatarMutable = o0_2<Int>()
    /**
     * This public property is the same object as the private one, not a separate copy.
     */
    val avatar = avatarMutable

    private val nameMutable = o0_2<CharSequence>()
    val name = nameMutable

    private val versionMutable = o0_2<CharSequence>()
    val version = versionMutable

    private val iconMutable = o0_2<Drawable?>()
    val icon = iconMutable

    private val emailMutable = o0_2<Drawable?>()
    val email = emailMutable

    private val themeMutable = o0_2<CharSequence>()
    val theme = themeMutable

    private val cacheMutable = o0_2<CharSequence>()
    val cache = cacheMutable

    private val sizeMutable = o0_2<CharSequence>()
    val size = sizeMutable

    private val tipMutable = o0_2<Int>()
    val tip = tipMutable

    private val statusMutable = o0_2<Boolean>()
    val status = statusMutable

    fun getAppDrawable(@DrawableRes res: Int): Drawable? = c_2.b(getApplication<Application>(), res)

    /**
     * The application must be a WallpaperApplication, or this cast throws ClassCastException.
     */
    fun getAppString(@StringRes res: Int): String = (getApplication<Application>() as WallpaperApplication).getString(res)

}
