package com.valvobex.wallpaper.misc.ad

import android.view.ViewGroup

/**
 * Collects containers so their ad views are torn down together; the list is emptied afterwards.
 */
class NativeAdViewDestroyer {
    val list = ArrayList<ViewGroup>()
    fun add(view: ViewGroup) {
        list.add(view)
    }

    fun destroy() {
        list.forEach { v ->
            destroyAllAdView(v)
        }
        list.clear()
    }
}
