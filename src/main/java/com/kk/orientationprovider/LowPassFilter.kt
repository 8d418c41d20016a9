/*
 * Exponential smoothing of fixed-size float readings, which keeps the last filtered values between
 * calls.
 */
package com.kk.orientationprovider

/**
 * Smooths [size] values: each filtered value moves [alpha] of the way to the new reading. The
 * first reading after a reset is taken as it is.
 */
class LowPassFilter(private val alpha: Float, size: Int) {
    private val values = FloatArray(size)
    private var started = false

    fun filter(input: FloatArray): FloatArray {
        if (!started) {
            input.copyInto(values, 0, 0, values.size)
            started = true
        } else {
            for (i in values.indices) {
                // Example: with alpha 0.25, a filtered 0 and a reading of 8 give 2, and a second 8
                // gives 3.5.
                values[i] += alpha * (input[i] - values[i])
            }
        }
        // A copy is returned, so the caller's array and the filter's state stay apart.
        return values.copyOf()
    }

    fun reset() {
        started = false
    }
}
