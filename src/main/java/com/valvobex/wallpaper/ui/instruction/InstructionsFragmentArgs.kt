/*
 * Holds the five arguments of the instruction screen and converts them to and from a Bundle under
 * fixed string keys. toBundle writes each property under its key. fromBundle reads them back and
 * requires all five keys to be present; requestKey, title, positive_text and negative_text must
 * also be non-null, while content may be null. The two button texts use snake_case keys, so a
 * renamed key must be changed in both methods.
 */
package com.valvobex.wallpaper.ui.instruction

import android.os.Bundle
import androidx.navigation.NavArgs

data class InstructionsFragmentArgs(
  val requestKey: String,
  val title: String,
  val content: String?,
  val positiveText: String,
  val negativeText: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("requestKey", this.requestKey)
    result.putString("title", this.title)
    result.putString("content", this.content)
    result.putString("positive_text", this.positiveText)
    result.putString("negative_text", this.negativeText)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InstructionsFragmentArgs {
      // Set before any read so that unparcelling this Bundle uses the class loader that loaded
      // this class.
      bundle.classLoader = InstructionsFragmentArgs::class.java.classLoader
      val __requestKey : String?
      if (bundle.containsKey("requestKey")) {
        __requestKey = bundle.getString("requestKey")
        if (__requestKey == null) {
          throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key and a null value fail with different messages. A bundle made by toBundle
        // always contains all five keys, even when content is null, so only a bundle built some
        // other way can reach this branch.
        throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      // content is the one nullable argument: its key must exist, but a null value under it is
      // accepted, so toBundle with content = null comes back here as null.
      val __content : String?
      if (bundle.containsKey("content")) {
        __content = bundle.getString("content")
      } else {
        throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
      }
      val __positiveText : String?
      if (bundle.containsKey("positive_text")) {
        __positiveText = bundle.getString("positive_text")
        if (__positiveText == null) {
          throw IllegalArgumentException("Argument \"positive_text\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"positive_text\" is missing and does not have an android:defaultValue")
      }
      val __negativeText : String?
      if (bundle.containsKey("negative_text")) {
        __negativeText = bundle.getString("negative_text")
        if (__negativeText == null) {
          throw IllegalArgumentException("Argument \"negative_text\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"negative_text\" is missing and does not have an android:defaultValue")
      }
      // Arguments are passed in constructor order, so the Bundle keys and the properties stay
      // paired one to one.
      return InstructionsFragmentArgs(__requestKey, __title, __content, __positiveText, __negativeText)
    }
  }
}
