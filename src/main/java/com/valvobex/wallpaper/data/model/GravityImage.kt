/*
 * Holds a background color, a background URL and an element list, parcelled by hand. writeToParcel
 * writes the fields in a fixed order, and CREATOR must read them back in exactly that order.
 */
package com.valvobex.wallpaper.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class GravityImage(
    val bgColor: String,
    val bgUrl: String,
    val elements: List<Element>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bgColor)
        dest.writeString(bgUrl)
        // The count goes first so the reader knows how many elements follow.
        dest.writeInt(elements.size)
        for (element in elements) {
            element.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GravityImage> {
            override fun createFromParcel(parcel: Parcel): GravityImage {
                // Both strings must have been written non-null, otherwise this throws.
                val bgColor = parcel.readString()!!
                val bgUrl = parcel.readString()!!
                val elementsSize = parcel.readInt()
                val elements = ArrayList<Element>(elementsSize)
                for (i in 0 until elementsSize) {
                    // Elements are written with no class tag, so each is read directly with
                    // Element's own creator.
                    elements.add(parcelableCreator<Element>().createFromParcel(parcel))
                }
                return GravityImage(bgColor, bgUrl, elements)
            }

            override fun newArray(size: Int): Array<GravityImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
