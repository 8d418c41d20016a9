/*
 * Routes a preview click by action code: 0 and 2 open the wallpaper detail, while 1, 3 and any
 * other code dismiss the preview fragment.
 */
package com.valvobex.wallpaper.ui.feed

import android.view.View
import com.valvobex.wallpaper.misc.util.AppHelpers

class PreviewClickListener(
    private val fragment: WallpaperPreviewFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.onDetailClick()
            1 -> AppHelpers.dismissIfAdded(fragment)
            2 -> fragment.onDetailClick()
            else -> AppHelpers.dismissIfAdded(fragment)
        }
    }
}
