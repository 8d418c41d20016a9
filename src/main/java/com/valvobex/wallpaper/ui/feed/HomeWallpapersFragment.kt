/*
 * Home tab feed: the shared wallpaper list fragment with page "home".
 */
package com.valvobex.wallpaper.ui.feed

class HomeWallpapersFragment : WallpapersFragment(null) {

    override val page = "home"
}
