/*
 * Whether an item is unlocked is derived each time from lock and the mutable state, never stored,
 * and the coin, puzzle and mystery flags build on it. writeToParcel and CREATOR must keep the same
 * field order, with originType last. equals and hashCode cover only some of the fields.
 */
package com.valvobex.wallpaper.data.model

import android.os.Parcel
import android.os.Parcelable
import com.valvobex.wallpaper.icon.model.IconContent

/**
 * A wallpaper of the feed. The subclasses add the content of their type; the base holds the image
 * ones and, for themes, the preview, lockscreen, homescreen, chat and icon slots. [state] is what
 * the user did with it (liked, ads watched, unlocked) and is kept in history and liked files.
 */
open class Wallpaper(
    val type: Int,
    val sectionItem: SectionItem,
    val key: String,
    val title: String,
    val thumbUrl: String?,
    val microThumb: String?,
    val imageUrl: String?,
    val preview: String?,
    val lockscreen: String?,
    val homescreen: String?,
    val chat: String?,
    val iconContent: IconContent?,
    val author: Author?,
    val lock: Lock,
    val state: State = State()
) : FeedItem, Parcelable {

    /** The type the server sent, before a missing content made it a plain wallpaper. */
    var originType: Int = type

    val id: String get() = key

    /**
     * Any nonzero unlockedBy unlocks every lock type. A video lock also opens through ads: adCount
     * 3 with 2 watched stays locked, and 3 watched opens it. Coin, puzzle and mystery locks open
     * only through unlockedBy.
     */
    val unlocked: Boolean
        get() = lock.type == Lock.LOCK_NONE || state.unlockedBy != 0 ||
                (lock.type == Lock.LOCK_VIDEO && state.watchedAdCount >= lock.adCount)

    val unlockByCoin: Boolean get() = lock.type == Lock.LOCK_COIN && !unlocked

    /**
     * A coin lock with coinCount 0 still counts as unlockByCoin but not as lockedByCoin.
     */
    val lockedByCoin: Boolean get() = unlockByCoin && lock.coinCount > 0

    val unlockByPuzzle: Boolean get() = lock.type == Lock.LOCK_PUZZLE && !unlocked

    val hasMysteryAndUnlock: Boolean get() = lock.type == Lock.LOCK_MYSTERY && !unlocked

    /**
     * Never negative: adCount 3 with 5 watched gives 0, not -2.
     */
    val remainingAdCount: Int get() = (lock.adCount - state.watchedAdCount).coerceAtLeast(0)

    /**
     * The write order must match createFromParcel read for read, so a new field goes in at the
     * same place in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeParcelable(sectionItem, flags)
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(thumbUrl)
        parcel.writeString(microThumb)
        parcel.writeString(imageUrl)
        parcel.writeString(preview)
        parcel.writeString(lockscreen)
        parcel.writeString(homescreen)
        parcel.writeString(chat)
        parcel.writeParcelable(iconContent, flags)
        parcel.writeParcelable(author, flags)
        parcel.writeParcelable(lock, flags)
        parcel.writeParcelable(state, flags)
        parcel.writeInt(originType)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Wallpaper) return false
        // sectionItem, microThumb, lockscreen, homescreen, chat, iconContent, author and
        // originType are not compared. state is mutable and compared, so equality can change while
        // the object sits in a set or map.
        return type == other.type && key == other.key && title == other.title &&
                thumbUrl == other.thumbUrl && imageUrl == other.imageUrl && preview == other.preview &&
                lock == other.lock && state == other.state
    }

    override fun hashCode(): Int {
        // Only fields that equals compares are hashed, so equal wallpapers hash alike; state is
        // left out, so its changes leave the hash as it was.
        var result = type
        result = 31 * result + key.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + lock.hashCode()
        return result
    }

    override fun toString(): String =
        "Wallpaper(type=$type, key='$key', title='$title', imageUrl=$imageUrl, lock=$lock, state=$state)"

    /** What the user did with a wallpaper. [unlockedBy] is the lock type it was unlocked by, 0 if none. */
    data class State(
        var likedState: Int = 0,
        var watchedAdCount: Int = 0,
        var unlockedBy: Int = 0,
    ) : Parcelable {

        /** 1 once set as wallpaper, 2 when setting was cancelled. */
        var set: Int = 0

        /** When [set] last changed, in milliseconds. */
        var updateTime: Long = 0

        /**
         * Copies into this object, so every holder of it sees the change. set and updateTime are
         * declared in the body, so the data class's equals, hashCode and copy leave them out and
         * they must be copied here.
         */
        fun set(other: State) {
            likedState = other.likedState
            watchedAdCount = other.watchedAdCount
            unlockedBy = other.unlockedBy
            set = other.set
            updateTime = other.updateTime
        }

        fun syncLikeState(other: State) = syncLikeState(other.likedState)

        fun syncLikeState(likedState: Int) {
            this.likedState = likedState
        }

        /**
         * Any nonzero value makes unlocked true; 0 leaves the result to the lock type and the ad
         * count.
         */
        fun updateUnlockedBy(lockType: Int) {
            unlockedBy = lockType
        }

        /**
         * Same order as createFromParcel: the three constructor fields, then set, then updateTime.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(likedState)
            parcel.writeInt(watchedAdCount)
            parcel.writeInt(unlockedBy)
            parcel.writeInt(set)
            parcel.writeLong(updateTime)
        }

        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks
         * up.
         */
        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel) = State(parcel.readInt(), parcel.readInt(), parcel.readInt()).apply {
                set = parcel.readInt()
                updateTime = parcel.readLong()
            }

            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<Wallpaper> {
        /**
         * Fields written as non-null are asserted with !!, so a parcel holding null there throws
         * NullPointerException. originType is read last and overwrites the default taken from
         * type, so type 1 with originType 3 survives the round trip.
         */
        override fun createFromParcel(parcel: Parcel): Wallpaper = Wallpaper(
            parcel.readInt(), parcel.readParcelable(SectionItem::class.java.classLoader)!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readParcelable(IconContent::class.java.classLoader),
            parcel.readParcelable(Author::class.java.classLoader),
            parcel.readParcelable(Lock::class.java.classLoader)!!,
            parcel.readParcelable(State::class.java.classLoader)!!
        ).apply { originType = parcel.readInt() }

        override fun newArray(size: Int): Array<Wallpaper?> = arrayOfNulls(size)
    }
}
