/*
 * Describes one promotion entry and flattens it to a Parcel as six fields: int, string, string,
 * int, string, string. createFromParcel must read them in exactly the order writeToParcel writes
 * them.
 */
package com.valvobex.wallpaper.data.model.promotion

import android.os.Parcel
import android.os.Parcelable

data class PromotionItem(val type: Int = PromotionItemType.TYPE_SWITCH_TAB, val name:String = "", val imgUrl:String = "", val select: Int = 0, val refer: String = "", val applicationId: String = ""): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(type)
        writeString(name)
        writeString(imgUrl)
        writeInt(select)
        writeString(refer)
        writeString(applicationId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromotionItem> {
            // Each string is forced non-null with !!, so a null read here throws
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel) = PromotionItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<PromotionItem>(size)
        }
    }
}
