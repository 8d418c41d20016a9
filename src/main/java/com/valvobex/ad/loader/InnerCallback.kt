/*
 * Base listener whose onLoaded does nothing, so subclasses override only what they need; type is
 * fixed at construction and tells listeners apart.
 */
package com.valvobex.ad.loader

import app.ad.AdCallback2
import p4.AdLoader

/**
 * A listener the ad layer adds for itself; [type] tells its role. Told of a load with the loader
 * that holds the ad.
 */
open class InnerCallback(val type: Int) : AdCallback2() {
    open fun onLoaded(loader: AdLoader) {}

    companion object {
        /** Relays the events of an ad shown through a DelegatingAdLoader. */
        const val TYPE_SHOW_PROXY = 1
    }
}
