/*
 * Each method forwards to PreferenceHelper, so both objects read and write the same values.
 */
package com.valvobex.util

/** Key-first access to the store of [PreferenceHelper]. */
object SPUtils {
    fun getBoolean(key: String, defValue: Boolean) = PreferenceHelper.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) = PreferenceHelper.putBoolean(key, value)

    fun getInt(key: String, defValue: Int) = PreferenceHelper.getInt(key, defValue)

    /**
     * Reorders the arguments into PreferenceHelper's value-first form; putLong does the same.
     */
    fun putInt(key: String, value: Int) = PreferenceHelper.putInt(value, key)

    fun getLong(key: String, defValue: Long) = PreferenceHelper.getLong(key, defValue)

    fun putLong(key: String, value: Long) = PreferenceHelper.putLong(value, key)
}
