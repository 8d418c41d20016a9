/*
 * Holds the required hint navigation argument and moves it to and from a Bundle under the key
 * "hint".
 */
package com.valvobex.wallpaper.ui.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoadingDialogFragmentArgs(
    val hint: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("hint", this.hint)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoadingDialogFragmentArgs {
            bundle.classLoader = LoadingDialogFragmentArgs::class.java.classLoader
            // Unlike the countdown argument, hint has no default. fromBundle throws
            // IllegalArgumentException both when the key is absent and when it maps to null, so a
            // LoadingDialogFragmentArgs never holds a null hint.
            val __hint : String?
            if (bundle.containsKey("hint")) {
                __hint = bundle.getString("hint")
                if (__hint == null) {
                    throw IllegalArgumentException("Argument \"hint\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"hint\" is missing and does not have an android:defaultValue")
            }
            return LoadingDialogFragmentArgs(__hint)
        }
    }
}
