/*
 * Groups hint and life store offerings as nullable StoreItem lists and makes them parcelable.
 * Lookups pick a list by numeric store type, then match an item by its type, and clearAllLoading
 * resets the loading flag on every item in both lists.
 */
package com.valvobex.wallpaper.data.model.puzzle

import android.os.Parcel
import android.os.Parcelable

class PuzzleStore() : Parcelable {
    var hint: List<StoreItem>? = null
    var life: List<StoreItem>? = null

    /**
     * Reads hint before life, matching the write order in writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        hint = parcel.createTypedArrayList(StoreItem)
        life = parcel.createTypedArrayList(StoreItem)
    }

    fun clearAllLoading() {
        hint?.forEach {
            it.loading = false
        }
        life?.forEach {
            it.loading = false
        }
    }

    /**
     * Any store type other than 1 or 2 leaves the list null, so findStoreTypeItem(3, 1) returns
     * null.
     */
    fun findStoreTypeItem(storeType: Int, itemType: Int): StoreItem? {
        var storeItems: List<StoreItem>? = null
        // 1 = hint store, 2 = life store
        when (storeType) {
            1 -> {
                storeItems = hint
            }
            2 -> {
                storeItems = life
            }
        }
        return storeItems?.find { it.type == itemType }
    }

    /**
     * True when either list is null or empty, not only when both are.
     */
    fun isEmpty(): Boolean = hint.isNullOrEmpty() || life.isNullOrEmpty()

    override fun toString(): String = "PuzzleStore(hint=$hint, life=$life)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(hint)
        parcel.writeTypedList(life)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PuzzleStore> {
        override fun createFromParcel(parcel: Parcel) = PuzzleStore(parcel)
        override fun newArray(size: Int): Array<PuzzleStore?> = arrayOfNulls(size)
    }
}
