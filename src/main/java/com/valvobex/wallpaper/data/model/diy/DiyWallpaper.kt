package com.valvobex.wallpaper.data.model.diy

import android.os.Parcel
import android.os.Parcelable

import com.valvobex.wallpaper.data.model.FeedItem

/**
 * Wallpaper data for diy wallpaper items
 */
open class DiyWallpaper(val type: Int = 0) : FeedItem, Parcelable {
    var diyTime: Long = 0
    var imgUrl: String? = ""

    /**
     * Reads in the same order writeToParcel writes: type, then diyTime, then imgUrl. Changing
     * either order corrupts the restored object.
     */
    constructor(parcel: Parcel) : this(parcel.readInt()) {
        diyTime = parcel.readLong()
        imgUrl = parcel.readString()
    }

    /** The key of the saved list: a DIY saved again under the same image replaces the old one. */
    val name: String
        get() = imgUrl ?: ""

    /** Only a DIY with its content is kept in the saved list. */
    val isValid: Boolean
        get() = !isEmpty()

    /** Video, 4D and gravity DIYs are set through a live wallpaper service. */
    val isLiveWallpaper: Boolean
        get() = this is DiyVideoWallpaper || this is DiyParallaxWallpaper || this is DiyGravityWallpaper

    open fun isEmpty(): Boolean {
        return imgUrl.isNullOrEmpty()
    }

    open fun clear() {
        imgUrl = ""
    }

    /**
     * Only the base fields are written, so subclass fields are not carried through this parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeLong(diyTime)
        parcel.writeString(imgUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "DiyWallpaper(type=$type, diyTime=$diyTime, imgUrl=$imgUrl)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiyWallpaper) return false

        if (type != other.type) return false
        if (diyTime != other.diyTime) return false
        if (imgUrl != other.imgUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + diyTime.hashCode()
        result = 31 * result + (imgUrl?.hashCode() ?: 0)
        return result
    }

    open fun clone(): DiyWallpaper {
        val cloned = DiyWallpaper(type)
        cloned.imgUrl = imgUrl
        cloned.diyTime = diyTime
        return cloned
    }

    /**
     * createFromParcel always builds a base DiyWallpaper, whatever subclass was written.
     */
    companion object CREATOR : Parcelable.Creator<DiyWallpaper> {
        override fun createFromParcel(parcel: Parcel): DiyWallpaper {
            return DiyWallpaper(parcel)
        }

        override fun newArray(size: Int): Array<DiyWallpaper?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Maps a type code to an empty instance; any unknown code falls back to a base DiyWallpaper.
 */
fun emptyDiyWallpaper(type: Int = 1): DiyWallpaper {
    return when (type) {
        2 -> DiyVideoWallpaper()
        3 -> DiyParallaxWallpaper()
        4 -> DiyGravityWallpaper()
        else -> DiyWallpaper()
    }
}
