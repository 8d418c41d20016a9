/*
 * Models a wallpaper backed by a ParallaxImage on top of the shared Wallpaper base, and makes it
 * Parcelable by hand. The constructor forwards its own fields to the base and passes null for the
 * five slots that ThemeWallpaper fills with preview, screen, chat and icon data. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, because a Parcel is read back strictly
 * in sequence.
 */
package com.valvobex.wallpaper.data.model

import android.os.Parcel
import android.os.Parcelable
import com.kk.parallax3d.model.ParallaxImage

class ParallaxWallpaper(
    type: Int,
    sectionItem: SectionItem,
    key: String,
    title: String,
    thumbUrl: String,
    microThumb: String?,
    imageUrl: String,
    val parallaxImage: ParallaxImage,
    author: Author? = null,
    lock: Lock,
    state: State = State()
) : Wallpaper(
    type, sectionItem, key, title, thumbUrl, microThumb, imageUrl,
    null, null, null, null, null,
    author, lock, state
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // Base fields are checked first, so two instances are equal only when those match and
        // their parallax images are also equal.
        if (!super.equals(other)) return false

        other as ParallaxWallpaper

        if (parallaxImage != other.parallaxImage) return false

        return true
    }

    /**
     * Folds parallaxImage into the base hash with the usual 31 multiplier, so objects that are
     * equal under equals also share a hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + parallaxImage.hashCode()
        return result
    }


    override fun toString(): String {
        return "ParallaxWallpaper(parallaxImage='$parallaxImage') ${super.toString()}"
    }

    /**
     * The five null base slots are never written, so a restored instance gets them back as null
     * through the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeParcelable(sectionItem, flags)
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(thumbUrl)
        parcel.writeString(microThumb)
        parcel.writeString(imageUrl)
        parcel.writeParcelable(parallaxImage, flags)
        parcel.writeParcelable(author, flags)
        parcel.writeParcelable(lock, flags)
        parcel.writeParcelable(state, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParallaxWallpaper> {
        /**
         * Each !! throws if its slot was written as null. Only microThumb and author may come back
         * null.
         */
        override fun createFromParcel(parcel: Parcel) = ParallaxWallpaper(
            type = parcel.readInt(),
            sectionItem = parcel.readParcelable<SectionItem>(SectionItem::class.java.classLoader)!!,
            key = parcel.readString()!!,
            title = parcel.readString()!!,
            thumbUrl = parcel.readString()!!,
            microThumb = parcel.readString(),
            imageUrl = parcel.readString()!!,
            parallaxImage = parcel.readParcelable(ParallaxImage::class.java.classLoader)!!,
            author = parcel.readParcelable(Author::class.java.classLoader),
            lock = parcel.readParcelable<Lock>(Lock::class.java.classLoader)!!,
            state = parcel.readParcelable<State>(State::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<ParallaxWallpaper?> {
            return arrayOfNulls(size)
        }
    }
}
