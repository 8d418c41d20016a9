/*
 * Wallpaper subclass that carries an AnimImage and passes null for five of the base constructor's
 * slots. Equality, hashing and text form all extend the base versions with animImage. Parcel
 * support writes fields in a fixed order that CREATOR reads back in the same order.
 */
package com.valvobex.wallpaper.data.model

import android.os.Parcel
import android.os.Parcelable

class AnimWallpaper(
    type: Int,
    sectionItem: SectionItem,
    key: String,
    title: String,
    thumbUrl: String,
    microThumb: String?,
    imageUrl: String,
    val animImage: AnimImage,
    author: Author? = null,
    lock: Lock,
    state: Wallpaper.State = Wallpaper.State()
): Wallpaper(
    type,
    sectionItem,
    key,
    title,
    thumbUrl,
    microThumb,
    imageUrl,
    null,
    null,
    null,
    null,
    null,
    author,
    lock,
    state
) {

    /**
     * Two AnimWallpapers are equal only when the base comparison succeeds and their AnimImage
     * values, compared as data-class fields, also match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimWallpaper) return false
        if (!super.equals(other)) return false
        if (animImage != other.animImage) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds animImage into the base hash with the usual multiplier, so objects equal under
        // equals get equal hashes.
        var result = super.hashCode()
        result = 31 * result + animImage.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnimWallpaper(animImage='$animImage') ${super.toString()}"
    }

    /**
     * The write order must match the read order in createFromParcel exactly. Any reordering or
     * added field here must be mirrored there, or the values are read into the wrong slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeParcelable(sectionItem, flags)
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(thumbUrl)
        parcel.writeString(microThumb)
        parcel.writeString(imageUrl)
        parcel.writeParcelable(animImage, flags)
        parcel.writeParcelable(author, flags)
        parcel.writeParcelable(lock, flags)
        parcel.writeParcelable(state, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnimWallpaper> {
        /**
         * The non-null assertions mean that a null read for any field except microThumb or author
         * throws NullPointerException. The state read here is passed to the constructor, replacing
         * the default empty State.
         */
        override fun createFromParcel(parcel: Parcel): AnimWallpaper {
            val type = parcel.readInt()
            val sectionItem = parcel.readParcelable<SectionItem>(SectionItem::class.java.classLoader)!!
            val key = parcel.readString()!!
            val title = parcel.readString()!!
            val thumbUrl = parcel.readString()!!
            val microThumb = parcel.readString()
            val imageUrl = parcel.readString()!!
            val animImage = parcel.readParcelable<AnimImage>(AnimImage::class.java.classLoader)!!
            val author = parcel.readParcelable<Author>(Author::class.java.classLoader)
            val lock = parcel.readParcelable<Lock>(Lock::class.java.classLoader)!!
            val state = parcel.readParcelable<Wallpaper.State>(Wallpaper.State::class.java.classLoader)!!
            return AnimWallpaper(type, sectionItem, key, title, thumbUrl, microThumb, imageUrl, animImage, author, lock, state)
        }

        /**
         * Returns an all-null array of the requested length, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<AnimWallpaper?> {
            return arrayOfNulls(size)
        }
    }
}
