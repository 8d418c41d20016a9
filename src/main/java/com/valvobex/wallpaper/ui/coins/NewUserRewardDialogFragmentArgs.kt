/*
 * Moves the new-user reward dialog's two arguments into and out of a Bundle. toBundle writes value
 * and source under the keys "value" and "source", and fromBundle reads the same keys back.
 * Renaming a key on only one side breaks that round trip.
 */
package com.valvobex.wallpaper.ui.coins

import android.os.Bundle
import androidx.navigation.NavArgs

data class NewUserRewardDialogFragmentArgs(
    val value: Int,
    val source: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("value", this.value)
        result.putString("source", this.source)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewUserRewardDialogFragmentArgs {
            // The bundle gets this class's loader before any read, because Bundle uses its loader
            // when unparceling its contents.
            bundle.classLoader = NewUserRewardDialogFragmentArgs::class.java.classLoader
            // containsKey is checked first because getInt returns 0 for a missing key, which would
            // look the same as a real value of 0.
            val value = if (bundle.containsKey("value")) {
                bundle.getInt("value")
            } else {
                throw IllegalArgumentException("Required argument \"value\" is missing and does not have an android:defaultValue")
            }
            val source = if (bundle.containsKey("source")) {
                // A key that is present but holds a null string is rejected too, because source is
                // non-null in the constructor.
                bundle.getString("source")
                    ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            return NewUserRewardDialogFragmentArgs(value, source)
        }
    }
}
