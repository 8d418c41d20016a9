/*
 * Low-RAM and permission checks on a Context.
 */
package com.valvobex.util

import android.app.ActivityManager
import android.content.Context
import androidx.transition.hasPermissions as hasAllPermissions

fun Context.isLowRamDevice(): Boolean =
    (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice

/**
 * Renamed on the JVM because the extension above compiles to the same isLowRamDevice(Context)
 * signature.
 */
@JvmName("isLowRamDeviceOf")
fun isLowRamDevice(context: Context): Boolean = context.isLowRamDevice()

fun Context.hasPermissions(permissions: Array<String>): Boolean = hasAllPermissions(this, permissions)
