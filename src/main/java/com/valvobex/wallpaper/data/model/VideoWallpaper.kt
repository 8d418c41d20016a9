/*
 * Models a wallpaper that adds a required videoUrl to the shared Wallpaper fields. writeToParcel
 * writes each field in a fixed sequence and CREATOR.createFromParcel reads them back in that
 * sequence, so the two must change together. Equality and hashing build on the superclass results
 * plus videoUrl.
 */
package com.valvobex.wallpaper.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.exoplayer2.a

/**
 * Passes null to Wallpaper for the five parameters after imageUrl; videoUrl is held only in this
 * class.
 */
class VideoWallpaper(
    type: Int,
    sectionItem: SectionItem,
    key: String,
    title: String,
    thumbUrl: String,
    microThumb: String?,
    imageUrl: String,
    val videoUrl: String,
    author: Author? = null,
    lock: Lock,
    state: Wallpaper.State = Wallpaper.State()
) : Wallpaper(
    type, sectionItem, key, title, thumbUrl, microThumb, imageUrl, null, null, null, null, null, author,
    lock, state
) {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeParcelable(sectionItem, flags)
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(thumbUrl)
        parcel.writeString(microThumb)
        parcel.writeString(imageUrl)
        parcel.writeString(videoUrl)
        parcel.writeParcelable(author, flags)
        parcel.writeParcelable(lock, flags)
        parcel.writeParcelable(state, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // VideoWallpaper.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as VideoWallpaper

        if (videoUrl != other.videoUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Folds videoUrl into the parent hash; a parent hash of 1 and a videoUrl hash of 5 give
        // 36.
        result = 31 * result + videoUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideoWallpaper(videoUrl='$videoUrl') ${super.toString()}"
    }

    companion object CREATOR : Parcelable.Creator<VideoWallpaper> {
        override fun createFromParcel(parcel: Parcel): VideoWallpaper {
            // Every string except microThumb is asserted non-null, so a null videoUrl in the
            // parcel throws NullPointerException; author is read with a nullable call and may be
            // null.
            return VideoWallpaper(
                parcel.readInt(), a.d(SectionItem::class.java, parcel) as SectionItem, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString()!!,
                parcel.readString()!!, parcel.readParcelable(Author::class.java.classLoader),
                a.d(Lock::class.java, parcel) as Lock, a.d(Wallpaper.State::class.java, parcel) as Wallpaper.State
            )
        }

        override fun newArray(size: Int): Array<VideoWallpaper?> {
            return arrayOfNulls(size)
        }
    }
}
