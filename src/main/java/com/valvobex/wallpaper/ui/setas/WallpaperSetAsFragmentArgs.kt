/*
 * Holds the two required arguments for the set-as screen, a source string and a Wallpaper, and
 * converts them to and from a Bundle under the keys "source" and "wallpaper". toBundle chooses
 * Parcelable or Serializable storage for the wallpaper by checking the Wallpaper class. fromBundle
 * requires both keys and refuses null values, so a bundle written by toBundle is accepted.
 */
package com.valvobex.wallpaper.ui.setas

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valvobex.wallpaper.data.model.Wallpaper
import java.io.Serializable

data class WallpaperSetAsFragmentArgs(
    val source: String,
    val wallpaper: Wallpaper
  ) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("source", this.source)
        // The test looks at the Wallpaper class, not the instance, so every call takes the same
        // branch. Parcelable is tried first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Wallpaper::class.java)) {
            result.putParcelable("wallpaper", this.wallpaper as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Wallpaper::class.java)) {
            result.putSerializable("wallpaper", this.wallpaper as Serializable)
        } else {
            // Reached only if Wallpaper implements neither interface, and then no instance can be
            // put in the bundle.
            throw UnsupportedOperationException(Wallpaper::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WallpaperSetAsFragmentArgs {
            bundle.classLoader = WallpaperSetAsFragmentArgs::class.java.classLoader
            val __source : String?
            if (bundle.containsKey("source")) {
                __source = bundle.getString("source")
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            val __wallpaper : Wallpaper?
            if (bundle.containsKey("wallpaper")) {
                // Both storage forms are read back with the same untyped get, so this side does
                // not need to know which branch toBundle took.
                if (Parcelable::class.java.isAssignableFrom(Wallpaper::class.java) ||
                        Serializable::class.java.isAssignableFrom(Wallpaper::class.java)) {
                    // A value of another type under this key makes the cast throw
                    // ClassCastException rather than IllegalArgumentException.
                    __wallpaper = bundle.get("wallpaper") as Wallpaper?
                } else {
                    throw UnsupportedOperationException(Wallpaper::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // As with source, a present key that holds null is refused.
                if (__wallpaper == null) {
                    throw IllegalArgumentException("Argument \"wallpaper\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"wallpaper\" is missing and does not have an android:defaultValue")
            }
            return WallpaperSetAsFragmentArgs(__source, __wallpaper)
        }
    }
}
