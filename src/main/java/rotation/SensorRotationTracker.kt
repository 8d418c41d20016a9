/*
 * Integrates gyroscope readings into an orientation quaternion and publishes it as the shared
 * rotation matrix. Each event's angular speed vector becomes an axis and a half-angle, based on
 * the time since the previous event. These are built into a delta quaternion and multiplied into
 * the running quaternion, and the result is converted to a matrix under the base class lock. The
 * first event after construction or reset only records its timestamp. Only the default gyroscope
 * is registered, and nothing at all if the device lacks one.
 */
package rotation

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import math.QuaternionBuffer
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class SensorRotationTracker(sensorManager: SensorManager) : RotationSensorBase(sensorManager) {
    private var lastTimestamp: Long = 0
    private val deltaQuaternion = QuaternionBuffer()
    private val quaternion = QuaternionBuffer()
    /**
     * Scratch buffer for the sign-adjusted copy handed to SensorManager, so the running quaternion
     * itself is not altered.
     */
    private val quaternionCopy = QuaternionBuffer()

    init {
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        if (sensor != null) {
            sensors.add(sensor)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_GYROSCOPE) {
            return
        }

        // Without a previous timestamp there is no interval to integrate, so this event only seeds
        // lastTimestamp.
        if (lastTimestamp != 0L) {
            var gx = event.values[0]
            var gy = event.values[1]
            var gz = event.values[2]
            val EPSILON = 0.1

            val magnitude =
                sqrt((gx * gx + gy * gy + gz * gz).toDouble())
            // Below 0.1 rad/s the vector is left unnormalized, which avoids dividing by a
            // near-zero magnitude.
            if (magnitude > EPSILON) {
                gx /= magnitude.toFloat()
                gy /= magnitude.toFloat()
                gz /= magnitude.toFloat()
            }

            val dT = event.timestamp - lastTimestamp
            // Half the rotation angle, as a quaternion needs: at 2 rad/s over a 10 ms interval (dT
            // = 10,000,000 ns) this is 2 * 0.01 / 2 = 0.01 rad.
            val angle = magnitude * (dT * NS2S) / 2.0
            val sinTheta = sin(angle)
            val cosTheta = cos(angle)

            val delta = deltaQuaternion
            val deltaValues = delta.data as FloatArray
            deltaValues[0] = (gx * sinTheta).toFloat()
            deltaValues[1] = (gy * sinTheta).toFloat()
            deltaValues[2] = (gz * sinTheta).toFloat()
            deltaValues[3] = -cosTheta.toFloat()

            // Multiplies the delta rotation into the accumulated quaternion.
            if (quaternion != quaternion) {
                val other = quaternion
                val q: FloatArray = other.data as FloatArray
                val store: FloatArray = delta.data as FloatArray
                q[3] = store[3] * q[3] - store[0] * q[0] -
                        store[1] * q[1] - store[2] * q[2]
                q[0] = store[3] * q[0] + store[0] * q[3] +
                        store[1] * q[2] - store[2] * q[1]
                q[1] = store[3] * q[1] + store[1] * q[3] +
                        store[2] * q[0] - store[0] * q[2]
                q[2] = store[3] * q[2] + store[2] * q[3] +
                        store[0] * q[1] - store[1] * q[0]
            } else {
                val other = quaternion
                val values: FloatArray = other.data as FloatArray
                val store: FloatArray = delta.data as FloatArray
                val temp: FloatArray = delta.temp as FloatArray
                // The old components are copied to temp first, so each product term uses
                // pre-update values rather than components already overwritten in this
                // multiplication.
                temp[0] = values[0]
                temp[1] = values[1]
                temp[2] = values[2]
                temp[3] = values[3]
                val m0 = store[3] * temp[0] + store[0] * temp[3] +
                        store[1] * temp[2] - store[2] * temp[1]
                val m1 = store[3] * temp[1] + store[1] * temp[3] +
                        store[2] * temp[0] - store[0] * temp[2]
                val m2 = store[3] * temp[2] + store[2] * temp[3] +
                        store[0] * temp[1] - store[1] * temp[0]
                val m3 = store[3] * temp[3] - store[0] * temp[0] -
                        store[1] * temp[1] - store[2] * temp[2]
                values[0] = m0
                values[1] = m1
                values[2] = m2
                values[3] = m3
            }

            // Copy the quaternion and negate its w component for getRotationMatrixFromVector().
            (quaternion.data as FloatArray).copyInto(quaternionCopy.data as FloatArray, 0, 0, 4)
            val copyValues = quaternionCopy.data as FloatArray
            copyValues[3] = -copyValues[3]
            synchronized(lock) {
                SensorManager.getRotationMatrixFromVector(rotationMatrix, quaternionCopy.data as FloatArray)
            }
        }

        lastTimestamp = event.timestamp
    }

    override fun reset() {
        super.reset()
        lastTimestamp = 0
        // Resets the running quaternion to identity (0, 0, 0, 1), matching the identity matrix set
        // by super.reset.
        floatArrayOf(0f, 0f, 0f, 1f).copyInto(quaternion.data)
    }

    companion object {
        @JvmField
        var supported: Boolean? = null

        // Nanoseconds to seconds.
        private val NS2S = 1.0f / 1000000000.0f
    }
}
