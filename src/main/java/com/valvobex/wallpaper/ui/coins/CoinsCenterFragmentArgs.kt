/*
 * Holds the coins center's typed navigation arguments: a required source string and an extra
 * Bundle that may be null. toBundle writes both values under the keys "source" and "extraBundle",
 * and fromBundle reads them back from those same keys.
 */
package com.valvobex.wallpaper.ui.coins

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class CoinsCenterFragmentArgs(
  val source: String,
  val extraBundle: Bundle?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("source", this.source)
    // Bundle implements Parcelable, so the extra bundle is stored as a parcelable, and a null
    // value is stored as null.
    if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
      result.putParcelable("extraBundle", this.extraBundle as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
      result.putSerializable("extraBundle", this.extraBundle as Serializable?)
    } else {
      throw UnsupportedOperationException(Bundle::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CoinsCenterFragmentArgs {
      // The class loader is set before any values are read, so parcelled values load with this
      // app's classes.
      bundle.classLoader = CoinsCenterFragmentArgs::class.java.classLoader
      val __source : String?
      if (bundle.containsKey("source")) {
        __source = bundle.getString("source")
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      val __extraBundle : Bundle?
      if (bundle.containsKey("extraBundle")) {
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
            Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
          __extraBundle = bundle.get("extraBundle") as Bundle?
        } else {
          throw UnsupportedOperationException(Bundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"extraBundle\" is missing and does not have an android:defaultValue")
      }
      return CoinsCenterFragmentArgs(__source, __extraBundle)
    }
  }
}
