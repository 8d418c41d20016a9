/*
 * Turns accelerometer readings into a gravity pair for a callback. start stores the callback and
 * registers at UI delay only when listening is false, so repeated starts only swap the callback.
 * stop unregisters and clears the flag so a later start registers again.
 */
package com.valvobex.jbox2d

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class AccelerometerListener(val sensorManager: SensorManager) : SensorEventListener {
    val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    var listening = false
    var gravityListener: ((Float, Float) -> Unit)? = null
    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) return
        val x = event.values[0]
        // X is negated and Y doubled, so a reading of (2, 4.9) reaches the callback as (-2, 9.8).
        val y = event.values[1] * 2
        gravityListener?.invoke(-x, y)
    }

    /** Registers for accelerometer events, which reach [listener] as gravity. */
    fun start(listener: (Float, Float) -> Unit) {
        gravityListener = listener
        if (!listening) {
            listening = true
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
        }
    }

    fun stop() {
        sensorManager.unregisterListener(this)
        listening = false
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
