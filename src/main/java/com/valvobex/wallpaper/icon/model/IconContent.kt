/*
 * Parcelable wrapper for a nullable list of Icon entries. It is written as a presence flag, then a
 * count, then each Icon's three strings inline.
 */
package com.valvobex.wallpaper.icon.model

import android.os.Parcel
import android.os.Parcelable

data class IconContent(val iconConfigs: MutableList<Icon?>?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only 0. An empty list writes 1 then 0, so it is restored as an empty
        // list, not as null.
        if (this.iconConfigs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.iconConfigs.size)
            for (i in this.iconConfigs) {
                // Each element is written with Icon.writeToParcel directly, with no per-element
                // marker, and the reader matches this by calling Icon.CREATOR.
                i!!.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IconContent?> = object : Parcelable.Creator<IconContent?> {
            override fun createFromParcel(source: Parcel): IconContent {
                var iconConfigs: MutableList<Icon?>? = null
                // For example, two icons are written as ints 1 and 2 followed by six strings, and
                // the reader builds an ArrayList with capacity 2.
                if (source.readInt() != 0) {
                    val configsSize = source.readInt()
                    iconConfigs = ArrayList<Icon?>(configsSize)
                    for (i in 0..<configsSize) {
                        iconConfigs.add(Icon.CREATOR.createFromParcel(source))
                    }
                }
                return IconContent(iconConfigs)
            }

            override fun newArray(size: Int): Array<IconContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
