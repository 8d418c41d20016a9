/*
 * Models a wallpaper carrying a UnityImage and optional GIF URLs alongside the shared Wallpaper
 * fields. writeToParcel writes each field in a fixed sequence that CREATOR.createFromParcel reads
 * back in the same sequence, so the two must change together. Equality and hashing extend the
 * superclass results with unityImage.
 */
package com.valvobex.wallpaper.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.exoplayer2.a

/**
 * Passes null to Wallpaper for the five parameters after imageUrl; thumbUrlGif, imageUrlGif and
 * unityImage are held only here.
 */
class UnityWallpaper(
    type: Int,
    sectionItem: SectionItem,
    key: String,
    title: String,
    thumbUrl: String,
    val thumbUrlGif: String?,
    microThumb: String?,
    imageUrl: String,
    val imageUrlGif: String?,
    val unityImage: UnityImage,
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
        parcel.writeString(thumbUrlGif)
        parcel.writeString(microThumb)
        parcel.writeString(imageUrl)
        parcel.writeString(imageUrlGif)
        parcel.writeParcelable(unityImage, flags)
        parcel.writeParcelable(author, flags)
        parcel.writeParcelable(lock, flags)
        parcel.writeParcelable(state, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The is-check lets a subclass instance compare equal; the GIF URLs take no part in equality
     * or hashing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UnityWallpaper) return false
        if (!super.equals(other)) return false

        if (unityImage != other.unityImage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // With a parent hash of 1 and a unityImage hash of 2, this yields 33.
        result = 31 * result + unityImage.hashCode()
        return result
    }

    override fun toString(): String {
        return "UnityWallpaper(unityImage='$unityImage') ${super.toString()}"
    }

    companion object CREATOR : Parcelable.Creator<UnityWallpaper> {
        override fun createFromParcel(parcel: Parcel): UnityWallpaper {
            // Key, title, thumbUrl and imageUrl are asserted non-null, so a null read there throws
            // NullPointerException; microThumb, both GIF URLs and author may be null.
            return UnityWallpaper(
                parcel.readInt(),
                a.d(SectionItem::class.java, parcel) as SectionItem, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(), parcel.readString(), parcel.readString()!!, parcel.readString(),
                a.d(UnityImage::class.java, parcel) as UnityImage,
                parcel.readParcelable(Author::class.java.classLoader), a.d(Lock::class.java, parcel) as Lock,
                a.d(Wallpaper.State::class.java, parcel) as Wallpaper.State
            )
        }

        override fun newArray(size: Int): Array<UnityWallpaper?> {
            return arrayOfNulls(size)
        }
    }
}
