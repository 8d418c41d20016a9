/*
 * Carries the watch-more dialog's navigation arguments and converts them to and from a Bundle
 * keyed by field name. toBundle writes all seven fields; fromBundle demands every key, rejects
 * null for the three strings, and rebuilds the object, so a Bundle made by toBundle round-trips.
 * extraBundle is the only nullable field, yet its key must still be present.
 */
package com.valvobex.wallpaper.ui.coins

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class WatchMoreDialogFragmentArgs(
    val message1: String,
    val message2: String,
    val source: String,
    val type: Int,
    val count: Int,
    val total: Int,
    val extraBundle: Bundle?
) : NavArgs {
    /**
     * Example: args with type 2, count 1, total 3 and extraBundle null give a Bundle holding all
     * seven keys, with extraBundle mapped to null, which fromBundle turns back into equal args.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("message1", this.message1)
        result.putString("message2", this.message2)
        result.putString("source", this.source)
        result.putInt("type", this.type)
        result.putInt("count", this.count)
        result.putInt("total", this.total)
        // Bundle implements Parcelable, so extraBundle goes through putParcelable; a null is
        // stored too, creating the key fromBundle insists on.
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
            result.putParcelable("extraBundle", this.extraBundle as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
            result.putSerializable("extraBundle", this.extraBundle as Serializable?)
        } else {
            throw UnsupportedOperationException(
                Bundle::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WatchMoreDialogFragmentArgs {
            // Set before any read so parcelled values such as extraBundle unparcel with this app's
            // class loader.
            bundle.classLoader = WatchMoreDialogFragmentArgs::class.java.classLoader
            val __message1: String?
            if (bundle.containsKey("message1")) {
                __message1 = bundle.getString("message1")
                if (__message1 == null) {
                    throw IllegalArgumentException("Argument \"message1\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"message1\" is missing and does not have an android:defaultValue")
            }

            val __message2: String?
            if (bundle.containsKey("message2")) {
                __message2 = bundle.getString("message2")
                if (__message2 == null) {
                    throw IllegalArgumentException("Argument \"message2\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"message2\" is missing and does not have an android:defaultValue")
            }

            val __source: String?
            if (bundle.containsKey("source")) {
                __source = bundle.getString("source")
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }

            val __type: Int
            if (bundle.containsKey("type")) {
                // Ints need only the presence check; getInt returns 0 rather than null if the
                // stored value is not an Int.
                __type = bundle.getInt("type")
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }

            val __count: Int
            if (bundle.containsKey("count")) {
                __count = bundle.getInt("count")
            } else {
                throw IllegalArgumentException("Required argument \"count\" is missing and does not have an android:defaultValue")
            }

            val __total: Int
            if (bundle.containsKey("total")) {
                __total = bundle.getInt("total")
            } else {
                throw IllegalArgumentException("Required argument \"total\" is missing and does not have an android:defaultValue")
            }

            val __extraBundle: Bundle?
            if (bundle.containsKey("extraBundle")) {
                // True for Bundle, so the value is read untyped and cast: null yields null, and a
                // non-Bundle value throws ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
                    Serializable::class.java.isAssignableFrom(Bundle::class.java)
                ) {
                    __extraBundle = bundle.get("extraBundle") as Bundle?
                } else {
                    throw UnsupportedOperationException(
                        Bundle::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // The key is required even though the type is nullable, since no default is
                // declared.
                throw IllegalArgumentException("Required argument \"extraBundle\" is missing and does not have an android:defaultValue")
            }
            // Every check above has passed, so the constructor receives non-null strings despite
            // their nullable local types.
            return WatchMoreDialogFragmentArgs(
                __message1,
                __message2,
                __source,
                __type,
                __count,
                __total,
                __extraBundle
            )
        }
    }
}
