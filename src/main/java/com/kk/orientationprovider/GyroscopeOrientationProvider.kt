package com.kk.orientationprovider

/** The gyroscope provider is the tracker that integrates the gyroscope's rates. */
typealias GyroscopeOrientationProvider = rotation.SensorRotationTracker
