/*
 * Carries the one required Wallpaper navigation argument to and from a Bundle under the key
 * "wallpaper". toBundle stores it as Parcelable or as Serializable, checking Parcelable first.
 * fromBundle reads it back and throws IllegalArgumentException for a missing key or a null value.
 * Both directions throw UnsupportedOperationException if Wallpaper implements neither interface.
 */
package com.valvobex.wallpaper.ui.wpdialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valvobex.wallpaper.data.model.Wallpaper
import java.io.Serializable

data class WallpaperDialogFragmentArgs(
    val wallpaper: Wallpaper
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is made on the declared Wallpaper class, not the runtime object, so a
        // subclass's extra interfaces do not change the branch taken.
        if (Parcelable::class.java.isAssignableFrom(Wallpaper::class.java)) {
            result.putParcelable("wallpaper", this.wallpaper as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Wallpaper::class.java)) {
            result.putSerializable("wallpaper", this.wallpaper as Serializable)
        } else {
            throw UnsupportedOperationException(Wallpaper::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WallpaperDialogFragmentArgs {
            // Sets this class's loader so the Wallpaper type can be resolved when the bundle is
            // unparcelled.
            bundle.classLoader = WallpaperDialogFragmentArgs::class.java.classLoader
            val __wallpaper : Wallpaper?
            if (bundle.containsKey("wallpaper")) {
                if (Parcelable::class.java.isAssignableFrom(Wallpaper::class.java) ||
                    Serializable::class.java.isAssignableFrom(Wallpaper::class.java)) {
                    // A stored null passes the cast and is rejected just below.
                    __wallpaper = bundle.get("wallpaper") as Wallpaper?
                    if (__wallpaper == null) {
                        throw IllegalArgumentException("Argument \"wallpaper\" is marked as " +
                            "non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Wallpaper::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"wallpaper\" is missing and " +
                    "does not have an android:defaultValue")
            }
            return WallpaperDialogFragmentArgs(__wallpaper)
        }
    }
}
