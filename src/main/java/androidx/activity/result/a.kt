/*
 * Rebuilds AnimWallpaperConfig by reading two strings in order, so the writer must write them in
 * that same order. A null string throws at the !! check.
 */
package androidx.activity.result

import android.os.Parcel
import android.os.Parcelable
import com.valvobex.animwallpaper.AnimWallpaperConfig

/**
 * The app's parcelable creator that the shrunk build merged under this name; [kind] 19 is the one
 * for [AnimWallpaperConfig], the only kind the app asks for. Not part of androidx.activity.
 */
class a(private val kind: Int) : Parcelable.Creator<AnimWallpaperConfig> {
    override fun createFromParcel(parcel: Parcel) = AnimWallpaperConfig(parcel.readString()!!, parcel.readString()!!)

    override fun newArray(size: Int): Array<AnimWallpaperConfig?> = arrayOfNulls(size)
}
