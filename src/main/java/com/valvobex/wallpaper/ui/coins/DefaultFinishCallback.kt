/*
 * A callback that does nothing, the default finish action for the balance animation.
 */
package com.valvobex.wallpaper.ui.coins

object DefaultFinishCallback : Function0<Unit> {
    override fun invoke() {

    }
}
