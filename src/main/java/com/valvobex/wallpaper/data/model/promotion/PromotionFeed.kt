/*
 * Holds a titled, possibly absent list of promotion items as a feed entry and carries it across
 * Parcel boundaries. writeToParcel writes the title, a presence flag, then the count and each
 * item. CREATOR reads them back in that same order, so both sides must change together.
 */
package com.valvobex.wallpaper.data.model.promotion

import android.os.Parcel
import android.os.Parcelable
import com.valvobex.wallpaper.data.model.FeedItem

data class PromotionFeed(
    val title: String,
    val contents: List<PromotionItem>?
): FeedItem, Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(title)
        if (contents == null) {
            // A 0 flag marks a null list, so null and empty lists stay distinct after a round
            // trip.
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(contents.size)
            // Items are written inline through their own writeToParcel, and PromotionItem.CREATOR
            // reads them back field by field.
            contents.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromotionFeed> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // readString()!! throws if the title came through as null.
                PromotionFeed(readString()!!, if (readInt() == 0) null else {
                    MutableList(readInt()) { PromotionItem.CREATOR.createFromParcel(this) }
                })
            }
            override fun newArray(size: Int) = arrayOfNulls<PromotionFeed>(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionFeed) return false

        if (title != other.title) return false
        if (contents != other.contents) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (contents?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PromotionFeed(title=$title, contents=$contents)"
    }
}
