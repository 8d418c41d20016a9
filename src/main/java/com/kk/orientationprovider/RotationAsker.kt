/*
 * Holds a screen orientation and two callbacks that renderer and engine set on one shared
 * instance. Anyone can read each property, but it changes only through its set method. The
 * callbacks stay null until set.
 */
package com.kk.orientationprovider

/**
 * Links the renderer and the engine: each frame the renderer calls [needRotation], the engine reads
 * the sensor and answers through [onRotation] with the two angles that move the layers.
 * [orientation] is the screen's (Configuration.ORIENTATION_*).
 */
class RotationAsker {
    var orientation: Int = 0
        private set

    var needRotation: (() -> Unit)? = null
        private set

    var onRotation: ((FloatArray) -> Unit)? = null
        private set

    fun setOrientation(orientation: Int) {
        this.orientation = orientation
    }

    fun setNeedRotation(needRotation: () -> Unit) {
        this.needRotation = needRotation
    }

    fun setOnRotation(onRotation: (FloatArray) -> Unit) {
        this.onRotation = onRotation
    }
}
