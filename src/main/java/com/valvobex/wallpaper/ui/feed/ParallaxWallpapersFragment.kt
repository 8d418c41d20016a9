/*
 * A feed tab that reuses WallpapersFragment with the page key "4d".
 */
package com.valvobex.wallpaper.ui.feed

class ParallaxWallpapersFragment : WallpapersFragment() {
    override val page: String = "4d"
}
