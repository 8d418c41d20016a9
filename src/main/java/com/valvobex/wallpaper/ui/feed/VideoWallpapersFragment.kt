/*
 * A feed tab that reuses WallpapersFragment with the page key "live".
 */
package com.valvobex.wallpaper.ui.feed

class VideoWallpapersFragment : WallpapersFragment() {
    override val page = "live"
}
