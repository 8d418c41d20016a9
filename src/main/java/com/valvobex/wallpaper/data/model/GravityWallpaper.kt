/*
 * Wallpaper subtype that adds a GravityImage and travels through Android Parcels. The constructor
 * forwards its fields to Wallpaper and passes null for the five base parameters between imageUrl
 * and author. Equality and hashing extend the base results with gravityImage. writeToParcel and
 * CREATOR must handle the same eleven values in the same order.
 */
package com.valvobex.wallpaper.data.model

import android.os.Parcel
import android.os.Parcelable

class GravityWallpaper(
    type: Int,
    sectionItem: SectionItem,
    key: String,
    title: String,
    thumbUrl: String,
    microThumb: String?,
    imageUrl: String,
    val gravityImage: GravityImage,
    author: Author? = null,
    lock: Lock,
    state: State = State()
) : Wallpaper(
    type, sectionItem, key, title, thumbUrl, microThumb,
    imageUrl, null, null, null, null, null, author, lock, state
) {
    /**
     * Shows only gravityImage and leaves out base fields such as key and title.
     */
    override fun toString(): String {
        return "GravityWallpaper(gravityImage=$gravityImage)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GravityWallpaper) return false
        // The base check runs first, so any difference Wallpaper.equals finds makes the objects
        // unequal whatever their gravityImage.
        if (!super.equals(other)) return false

        if (gravityImage != other.gravityImage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // The 31-multiplier mix folds gravityImage in, which keeps hashCode consistent with
        // equals.
        result = 31 * result + gravityImage.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeParcelable(sectionItem, flags)
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(thumbUrl)
        // microThumb may be null; writeString records the null and readString returns it.
        parcel.writeString(microThumb)
        parcel.writeString(imageUrl)
        parcel.writeParcelable(gravityImage, flags)
        parcel.writeParcelable(author, flags)
        parcel.writeParcelable(lock, flags)
        parcel.writeParcelable(state, flags)
    }

    companion object CREATOR : Parcelable.Creator<GravityWallpaper> {
        /**
         * Reads values in exactly the order writeToParcel wrote them, so a change to one must be
         * matched in the other. Each !! throws NullPointerException if that value comes back null.
         */
        override fun createFromParcel(parcel: Parcel): GravityWallpaper {
            return GravityWallpaper(
                parcel.readInt(),
                parcel.readParcelable(SectionItem::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readParcelable(GravityImage::class.java.classLoader)!!,
                parcel.readParcelable(Author::class.java.classLoader),
                parcel.readParcelable(Lock::class.java.classLoader)!!,
                parcel.readParcelable(State::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<GravityWallpaper?> {
            return arrayOfNulls(size)
        }
    }
}
