/*
 * Binds a wallpaper tile whose icon size, title height, text sizes and padding depend on the
 * wallpaper's section grid type. Layout params are built once per grid type and kept in a
 * companion map shared by every holder; grid type 2 takes the big text sizes and padding from
 * mysteryViewParams and every other type the small ones. A tap anywhere on the tile calls the
 * given callback with the wallpaper.
 */
package com.valvobex.wallpaper.ui.feed

import android.util.TypedValue
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.valvobex.wallpaper.data.model.Wallpaper
import androidx.collection.ArrayMap
import app.databinding.MysteryGiftBinding as ItemWallpaperBinding

class WallpaperViewHolder(val binding: ItemWallpaperBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(wallpaper: Wallpaper, onItemClick: (Wallpaper) -> Unit) {
        binding.apply {
            executePendingBindings()

            val context = root.context
            val gridType = wallpaper.sectionItem.effectGrid
            // Layout params are computed once per grid type and then reused.
            val pair = sizeMap.getOrPut(gridType) {
                val childSize = getGridItemSize(context, gridType)
                // Example: a grid item size of (200, 300) gives a 114 by 114 icon and a title 96
                // high, each truncated to Int.
                Pair(
                    LinearLayout.LayoutParams(
                        (childSize.first * 0.57f).toInt(),
                        (childSize.first * 0.57f).toInt()
                    ),
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        (childSize.second * 0.32f).toInt()
                    )
                )
            }
            val (iconLayoutParams, labelLayoutParams) = pair

            if (gridType == 2) {
                // COMPLEX_UNIT_PX makes these values raw pixels, with no density scaling.
                btnLike.setTextSize(TypedValue.COMPLEX_UNIT_PX, mysteryViewParams.mysteryTitleBigVHSize)
                tvSubLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, mysteryViewParams.mysteryVerifyBigVHSize)
                val paddingMyApps = mysteryViewParams.verifyBigPaddingRect
                tvSubLabel.setPadding(
                    paddingMyApps.left,
                    paddingMyApps.top,
                    paddingMyApps.right,
                    paddingMyApps.bottom
                )
            } else {
                btnLike.setTextSize(TypedValue.COMPLEX_UNIT_PX, mysteryViewParams.mysteryTitleSmallVHSize)
                tvSubLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, mysteryViewParams.mysteryVerifySmallVHSize)
                val padding = mysteryViewParams.verifySmallPaddingRect
                tvSubLabel.setPadding(padding.left, padding.top, padding.right, padding.bottom)
            }

            // These LayoutParams objects are shared by every tile of the same grid type, so they
            // must not be changed in place.
            ivIcon.layoutParams = iconLayoutParams
            btnLike.layoutParams = labelLayoutParams

            // Set on every bind, so a recycled tile reports the wallpaper it shows now.
            root.setOnClickListener {
                onItemClick(wallpaper)
            }
        }
    }

    companion object {
        val VIEW_TYPE = 0

        /** The icon and title layout params of each grid type, made once. */
        val sizeMap = ArrayMap<Int, Pair<LinearLayout.LayoutParams, LinearLayout.LayoutParams>>()
    }
}
