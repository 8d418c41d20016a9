/*
 * Base for orientation providers that keep a 4x4 rotation matrix. Subclasses list their sensors
 * and update rotationMatrix under lock from sensor callbacks, while reset and getEulerAngles touch
 * it under the same lock. start and stop register or unregister all listed sensors, and a flag
 * makes repeated calls do nothing.
 */
package rotation

import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.opengl.Matrix
import com.kk.orientationprovider.OrientationProvider

abstract class RotationSensorBase(
    val sensorManager: SensorManager
) :
    SensorEventListener, OrientationProvider {
    protected val lock = Any()

    // Sensor information.
    protected val sensors: MutableList<Sensor> = ArrayList()
    private var registered = false

    // Current rotation matrix.
    protected val rotationMatrix = FloatArray(16)

    override fun start() {
        if (registered) return
        registered = true
        sensors.forEach { sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME) }
    }

    override fun stop() {
        if (!registered) return
        registered = false
        sensorManager.unregisterListener(this)
    }

    override fun reset() {
        synchronized(lock) {
            Matrix.setIdentityM(rotationMatrix, 0)
        }
    }

    override fun getEulerAngles(angles: FloatArray) {
        synchronized(lock) {
            // Writes azimuth, pitch and roll in radians into angles[0..2], so the array needs at
            // least three slots.
            SensorManager.getOrientation(rotationMatrix, angles)
        }
    }

    final override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Unused
    }

    companion object {
        // Some basic math.
        fun clamp(value: Float): Float {
            // NaN fails both comparisons and falls through to become 0. For example, 1.5 gives 1.0
            // and -0.3 stays -0.3.
            if (value < -1) return -1.0f
            if (value > 1) return 1.0f
            return if (java.lang.Float.isNaN(value)) 0.0f else value
        }
    }

    // Start from the identity matrix.
    init {
        Matrix.setIdentityM(rotationMatrix, 0)
    }
}
