/*
 * A shared callback that does nothing when invoked, usable as a default.
 */
package com.valvobex.wallpaper.ui.base

object BaseActivityLoadNativeAdCallback: Function0<Unit>{
    override fun invoke() {

    }
}
