/*
 * Describes one prize entry with its type, title, optional amount and probability, plus a mutable
 * state, and writes all five to a Parcel by hand.
 */
package com.valvobex.wallpaper.data.model.coin

import android.os.Parcel
import android.os.Parcelable

/**
 * 描述 : Coin
 */
class Lucky(
    /**
     * 金币类型
     */
    val type: Int,
    /**
     * 金币类型中文
     */
    val title: String?,
    /**
     * 金币数量
     */
    val value: Int? = null,
    /**
     * 金币概率
     */
    val probability: Double? = 0.0
) : Parcelable {

    /**
     * 金币类型状态
     */
    var state: Int = 0

    /**
     * Reads the fields in exactly the order writeToParcel writes them; value and probability come
     * back through readValue, so a null that was written stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Double::class.java.classLoader) as? Double
    ) {
        // state is not a constructor parameter, so it is read last, matching its last place in
        // writeToParcel.
        state = parcel.readInt()
    }

    override fun toString(): String {
        return "Lucky(type=$type, title=$title, value=$value, probability=$probability, state=$state)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(title)
        parcel.writeValue(value)
        parcel.writeValue(probability)
        parcel.writeInt(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Lucky> {
        override fun createFromParcel(parcel: Parcel): Lucky {
            return Lucky(parcel)
        }

        override fun newArray(size: Int): Array<Lucky?> {
            return arrayOfNulls(size)
        }
    }
}
