/*
 * Mutable description of one puzzle piece: grid row and col, size, gravities, mode, margins,
 * bitmap and a tag. It can be parcelled, but only width, height, bitmap and tag are written. Row,
 * col, mode, gravities and margins come back as 0 on the receiving side.
 */
package com.valvobex.wallpaper.data.model.puzzle

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

class PuzzlePiece() : Parcelable {

    var horizontalGravity = 0

    var verticalGravity = 0

    var mode = 0

    var row = 0

    var col = 0

    var width = 0

    var height = 0

    var bitmap: Bitmap? = null

    var marginStart = 0

    var marginEnd = 0

    var tag = "default_tag"

    override fun toString(): String {
        return "PuzzlePiece(horizontalGravity=$horizontalGravity, verticalGravity=$verticalGravity, " +
                "mode=$mode, row=$row, col=$col, width=$width, height=$height, bitmap=$bitmap, tag='$tag')"
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeParcelable(bitmap, flags)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads mirror the write order in writeToParcel. A null tag string becomes an empty string,
     * not "default_tag".
     */
    constructor(parcel: Parcel) : this() {
        width = parcel.readInt()
        height = parcel.readInt()
        bitmap = parcel.readParcelable(Bitmap::class.java.classLoader)
        tag = parcel.readString() ?: ""
    }

    companion object CREATOR : Parcelable.Creator<PuzzlePiece> {
        override fun createFromParcel(parcel: Parcel): PuzzlePiece {
            return PuzzlePiece(parcel)
        }

        override fun newArray(size: Int): Array<PuzzlePiece?> {
            return arrayOfNulls(size)
        }
    }

}
