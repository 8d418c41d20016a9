package com.valvobex.wallpaper.ui.detail.child

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.g_2
import target.LoadTarget

class UnityLoadingListener(
    private val fragment: UnityDetailFragment,
    private val index: Int,
) : g_2 {

    /**
     * On a failed load only the loading bar is hidden. Nothing is retried here.
     */
    override fun e(
        e: GlideException?
    ) {
        with (fragment.binding) {
            com.bumptech.glide.g_2.M(loadingBar)
        }
    }

    /**
     * A successful load hides the same bar, so the bar ends hidden either way. The index is not
     * read.
     */
    override fun i(
        resource: Any?,
        model: Any?,
        target: LoadTarget<Any?>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ) {
        with (fragment.binding) {
            com.bumptech.glide.g_2.M(loadingBar)
        }
    }
}
