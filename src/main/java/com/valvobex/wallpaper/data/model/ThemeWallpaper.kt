/*
 * Models a theme built from preview, lockscreen, homescreen and chat strings plus optional
 * IconContent, on top of the shared Wallpaper base. The constructor passes null for the base's
 * thumbUrl, microThumb and imageUrl slots, which ParallaxWallpaper fills instead. Writing to a
 * Parcel and reading back through CREATOR follow one fixed order, and lock and state must be
 * present when reading.
 */
package com.valvobex.wallpaper.data.model

import android.os.Parcel
import android.os.Parcelable
import com.valvobex.wallpaper.icon.model.IconContent

class ThemeWallpaper(
    type: Int,
    sectionItem: SectionItem,
    key: String,
    title: String,
    preview: String?,
    lockscreen: String?,
    homescreen: String?,
    chat: String?,
    iconContent: IconContent?,
    author: Author?,
    lock: Lock,
    state: State = State()
) : Wallpaper(
    type, sectionItem, key, title,
    null, null, null,
    preview, lockscreen, homescreen, chat, iconContent,
    author, lock, state
) {

    /**
     * Equality first requires the same concrete class and base equality, then compares key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as ThemeWallpaper
        if (key != other.key) return false
        return true
    }

    /**
     * Folds key into the base hash with the 31 multiplier, matching the key check in equals.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }

    override fun toString(): String {
        return "ThemeWallpaper(key='$key') ${super.toString()}"
    }

    /**
     * Nothing is written for the three base slots passed as null, so this order must match the
     * read order in createFromParcel exactly. writeParcelable also accepts a null iconContent or
     * author.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeParcelable(sectionItem, flags)
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(preview)
        parcel.writeString(lockscreen)
        parcel.writeString(homescreen)
        parcel.writeString(chat)
        parcel.writeParcelable(iconContent, flags)
        parcel.writeParcelable(author, flags)
        parcel.writeParcelable(lock, flags)
        parcel.writeParcelable(state, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThemeWallpaper> {
        /**
         * Preview, lockscreen, homescreen, chat, iconContent and author are nullable in the
         * constructor, so they are read back as nullable and a theme parcelled with any of them
         * null is restored with those slots null.
         */
        override fun createFromParcel(parcel: Parcel) = ThemeWallpaper(
            type = parcel.readInt(),
            sectionItem = parcel.readParcelable<SectionItem>(SectionItem::class.java.classLoader)!!,
            key = parcel.readString()!!,
            title = parcel.readString()!!,
            preview = parcel.readString(),
            lockscreen = parcel.readString(),
            homescreen = parcel.readString(),
            chat = parcel.readString(),
            iconContent = parcel.readParcelable<IconContent>(IconContent::class.java.classLoader),
            author = parcel.readParcelable<Author>(Author::class.java.classLoader),
            lock = parcel.readParcelable<Lock>(Lock::class.java.classLoader)!!,
            state = parcel.readParcelable<State>(State::class.java.classLoader)!!
        )

        /**
         * Returns an array of the requested size filled with nulls, as the Creator contract
         * expects for typed arrays.
         */
        override fun newArray(size: Int): Array<ThemeWallpaper?> {
            return arrayOfNulls(size)
        }
    }
}
