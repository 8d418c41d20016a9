/*
 * Describes one store entry by type, amount and price, plus a loading flag, and writes these four
 * fields to a Parcel in that order.
 */
package com.valvobex.wallpaper.data.model.puzzle

import android.os.Parcel
import android.os.Parcelable

class StoreItem() : Parcelable {
    var type = 1
    var amount = 0
    var price = 0
    var loading = false

    constructor(parcel: Parcel) : this() {
        type = parcel.readInt()
        amount = parcel.readInt()
        price = parcel.readInt()
        // The Boolean travels as one byte: writeToParcel writes 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        loading = parcel.readByte() != 0.toByte()
    }

    override fun toString(): String =
        "StoreItem(type=$type, amount=$amount, price=$price, loading=$loading)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(amount)
        parcel.writeInt(price)
        parcel.writeByte(if (loading) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StoreItem> {
        override fun createFromParcel(parcel: Parcel) = StoreItem(parcel)
        override fun newArray(size: Int): Array<StoreItem?> = arrayOfNulls(size)
    }
}
