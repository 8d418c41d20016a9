/*
 * Ticks once a second over the given span and writes the time left into the layout's tvSpinTime.
 * When it finishes, it either hands control back to the layout or sets resumePending for later.
 */
package com.valvobex.wallpaper.ui.coins.lucky

import android.os.CountDownTimer
import java.util.Locale

/**
 * Shows the time left until the spins come back (HH:mm:ss) on the spin button; at the end the
 * button returns to spinning, at once or on the next resume if the screen is stopped.
 */
class LuckyCountDownTimer(private val layout: LuckySpinLayout, millis: Long) :
    CountDownTimer(millis, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // For example, 3,725,000 ms is 3725 s and shows 01:02:05. Hours are not wrapped at 24.
        val seconds = millisUntilFinished / 1000
        layout.binding.tvSpinTime.text =
            String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    override fun onFinish() {
        if (layout.stopped) {
            layout.resumePending = true
        } else {
            layout.setState(12)
            layout.onCountDownFinish?.invoke()
        }
    }
}
