/*
 * Holds the message dialog's navigation arguments and converts them to and from a Bundle. The keys
 * used by toBundle and fromBundle must match.
 */
package com.valvobex.wallpaper.ui.dialog

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class MessageDialogFragmentArgs(
  val autoDismissDelay: Long = 0,
  val success: Boolean,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("auto_dismiss_delay", this.autoDismissDelay)
    result.putBoolean("success", this.success)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MessageDialogFragmentArgs {
      bundle.setClassLoader(MessageDialogFragmentArgs::class.java.classLoader)
      val __autoDismissDelay : Long
      // A missing delay falls back to 0, which the fragment reads as no auto-dismiss.
      if (bundle.containsKey("auto_dismiss_delay")) {
        __autoDismissDelay = bundle.getLong("auto_dismiss_delay")
      } else {
        __autoDismissDelay = 0
      }
      val __success : Boolean
      // success has no default, so a bundle without it throws IllegalArgumentException.
      if (bundle.containsKey("success")) {
        __success = bundle.getBoolean("success")
      } else {
        throw IllegalArgumentException("Required argument \"success\" is missing and does not have an android:defaultValue")
      }
      return MessageDialogFragmentArgs(__autoDismissDelay, __success)
    }
  }
}
