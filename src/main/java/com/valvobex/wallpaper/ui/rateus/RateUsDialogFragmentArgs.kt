/*
 * Carries the single required "source" string for the rate-us dialog and converts it to and from a
 * Bundle under the key "source". fromBundle refuses a missing or null value, so any bundle written
 * by toBundle reads back.
 */
package com.valvobex.wallpaper.ui.rateus

import android.os.Bundle
import androidx.navigation.NavArgs

data class RateUsDialogFragmentArgs(
    val source: String
  ) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("source", this.source)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RateUsDialogFragmentArgs {
            // Sets the bundle's class loader to this class's loader before reading, so any
            // parcelled values in it are rebuilt with the app's classes.
            bundle.classLoader = RateUsDialogFragmentArgs::class.java.classLoader
            val __source : String?
            if (bundle.containsKey("source")) {
                __source = bundle.getString("source")
                // A key that is present but holds null is refused the same way as a missing key.
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            return RateUsDialogFragmentArgs(__source)
        }
    }
}
