/*
 * Parcelable container for a list of DiyWallpaper resources with a version code and update
 * timestamp. generateDiyConfig builds one stamped with the current time. The parcel constructor
 * reads the fields back in the same order writeToParcel wrote them.
 */
package com.valvobex.wallpaper.data.model.diy

import android.os.Parcel
import android.os.Parcelable

class DiyConfig() : Parcelable {
    var versionCode = 1
    var updateTime: Long =0L
    var resources: List<DiyWallpaper>? = null
    /**
     * Reads must mirror writeToParcel's order (int, long, then typed list); any change to one side
     * must be made to the other.
     */
    constructor(parcel: Parcel) : this() {
        versionCode = parcel.readInt()
        updateTime = parcel.readLong()
        // A null list written by writeTypedList comes back as null here.
        resources = parcel.createTypedArrayList(DiyWallpaper.CREATOR)
    }

    override fun toString(): String {
        return "DiyConfig(versionCode=$versionCode, updateTime=$updateTime, resources=$resources)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(versionCode)
        parcel.writeLong(updateTime)
        parcel.writeTypedList(resources)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiyConfig> {
        override fun createFromParcel(parcel: Parcel): DiyConfig {
            return DiyConfig(parcel)
        }

        override fun newArray(size: Int): Array<DiyConfig?> {
            return arrayOfNulls(size)
        }
    }

}

fun generateDiyConfig(wallpapers: List<DiyWallpaper>): DiyConfig {
    val config = DiyConfig()
    config.versionCode = 1
    config.updateTime = System.currentTimeMillis()
    config.resources = wallpapers
    return config
}

/**
 * Sets diyTime on the passed wallpaper to the current time in milliseconds.
 */
fun appendDiyWallpaperData(diyWallpaper: DiyWallpaper) {
    diyWallpaper.diyTime = System.currentTimeMillis()
}
