/*
 * Clears awaitLucky before anything else. Then it reads the listener's rewarded flag to choose
 * between spin and updateSpinState(true), which recomputes the button from config.
 */
package com.valvobex.wallpaper.ui.coins.lucky

/**
 * Runs when the spin's rewarded ad closes and the screen is resumed: a rewarded ad spins the
 * wheel, otherwise the button is offered again.
 */
internal class LuckyActivityOnAdClosedBlock(
    private val activity: LuckyActivity,
    private val listener: LuckyRewardAdListener
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.awaitLucky = false
        if (listener.rewarded) {
            activity.spin()
        } else {
            activity.updateSpinState(true)
        }
    }
}
