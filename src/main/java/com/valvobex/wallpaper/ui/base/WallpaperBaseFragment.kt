package com.valvobex.wallpaper.ui.base

/** The base of the app's tab and page fragments. */
open class WallpaperBaseFragment : LogLifecycleFragment()
