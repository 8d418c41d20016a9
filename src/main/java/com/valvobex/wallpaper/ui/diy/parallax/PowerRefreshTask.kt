/*
 * Reads the power of the make view's active layer from the view model and passes it to the
 * activity's power controls.
 */
package com.valvobex.wallpaper.ui.diy.parallax

import databinding.DiyParallaxBinding

class PowerRefreshTask(private val activity: DiyParallaxActivity) : Runnable {

    override fun run() {
        val power = activity.vm.getPowerForLayer((activity.binding as DiyParallaxBinding).makeView.getActiveLayer())
        activity.updatePowerViews(power)
    }
}
