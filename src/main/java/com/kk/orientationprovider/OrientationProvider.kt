/*
 * Contract for sensor-based orientation sources: a caller starts listening, reads the Euler angles
 * into its own array as often as needed, then stops.
 */
package com.kk.orientationprovider

/**
 * The device orientation that moves the parallax layers, from a sensor that is listened to only
 * between start and stop.
 */
interface OrientationProvider {
    fun start()

    fun stop()

    /** Back to the neutral orientation, as if the device had not turned. */
    fun reset()

    /** Writes azimuth, pitch and roll, in radians, into the first three places of [angles]. */
    fun getEulerAngles(angles: FloatArray)
}
