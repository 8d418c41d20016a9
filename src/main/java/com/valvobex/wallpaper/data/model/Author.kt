/*
 * Parcelize generates the parcel code, so the author travels with a parcelled Wallpaper.
 */
package com.valvobex.wallpaper.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Author(val name: String?) : Parcelable
