/*
 * Holds the countdown navigation argument and moves it to and from a Bundle under the key
 * "countdown".
 */
package com.valvobex.wallpaper.ui.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class CountdownDialogFragmentArgs(
    val countdown: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("countdown", this.countdown)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CountdownDialogFragmentArgs {
            bundle.classLoader = CountdownDialogFragmentArgs::class.java.classLoader
            val __countdown : Int
            // A missing key yields 0, which matches the constructor default and means the sheet
            // starts no countdown.
            if (bundle.containsKey("countdown")) {
                __countdown = bundle.getInt("countdown")
            } else {
                __countdown = 0
            }
            return CountdownDialogFragmentArgs(__countdown)
        }
    }
}
