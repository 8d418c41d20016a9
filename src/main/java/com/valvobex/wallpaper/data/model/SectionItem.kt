/*
 * Describes a feed section identified by key, with a grid size clamped into the range that the
 * GridType constants allow.
 */
package com.valvobex.wallpaper.data.model

import android.os.Parcelable
import kotlin.annotation.AnnotationRetention.SOURCE
import kotlinx.parcelize.Parcelize

@Parcelize
data class SectionItem(
    val key: String,
    val title: String?,
    private val grid: Int = GridType.GRID_SMALL_ITEM,
    val leadingColorScheme: Int = 0
) : FeedItem, Parcelable {

    @Retention(SOURCE)
    annotation class GridType {
        companion object {
            const val GRID_BIG_ITEM = 2
            const val GRID_SMALL_ITEM = 3
        }
    }

    @GridType
    val effectGrid: Int

    init {
        // Clamps grid into 2..3: grid 1 gives 2, grid 5 gives 3, and grid 2 or 3 is kept.
        // Parcelize restores only constructor values, so effectGrid is recomputed here.
        effectGrid = if (grid < GridType.GRID_BIG_ITEM) {
            GridType.GRID_BIG_ITEM
        } else if (grid > GridType.GRID_SMALL_ITEM) {
            GridType.GRID_SMALL_ITEM
        } else {
            grid
        }
    }

    // Items are identified by key alone
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionItem) return false
        if (key != other.key) return false
        return true
    }

    /**
     * Uses only key, so the hash stays consistent with the key-only equals.
     */
    override fun hashCode(): Int {
        return key.hashCode()
    }
}
