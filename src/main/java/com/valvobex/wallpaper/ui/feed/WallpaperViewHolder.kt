package com.valvobex.wallpaper.ui.feed

import android.util.TypedValue
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.valvobex.wallpaper.data.model.Wallpaper
import databinding.ItemWallpaperBinding

class WallpaperViewHolder(val binding: ItemWallpaperBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Sizes and click handling are applied on every bind, so a recycled holder never keeps the
     * previous wallpaper's settings.
     */
    fun bind(wallpaper: Wallpaper, onItemClick: (Wallpaper) -> Unit) {
        binding.apply {
            executePendingBindings()

            val context = root.context
            val gridType = wallpaper.sectionItem.effectGrid
            // Layout params are computed once per grid type and then reused.
            val pair = BitmapUtils.sizeMap.getOrPut(gridType) {
                val childSize = BitmapUtils.getHomeScreenCellLayout(context, gridType)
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

            // Grid type 2 uses the my-apps text sizes and padding; every other type uses the feed
            // ones.
            if (gridType == 2) {
                btnLike.setTextSize(TypedValue.COMPLEX_UNIT_PX, BitmapUtils.getLabelSize().myApps)
                tvSubLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, BitmapUtils.getLabelSize().myAppsSub)
                val paddingMyApps = BitmapUtils.getLabelSize().paddingMyApps
                tvSubLabel.setPadding(
                    paddingMyApps.left,
                    paddingMyApps.top,
                    paddingMyApps.right,
                    paddingMyApps.bottom
                )
            } else {
                btnLike.setTextSize(TypedValue.COMPLEX_UNIT_PX, BitmapUtils.getLabelSize().feed)
                tvSubLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, BitmapUtils.getLabelSize().feedSub)
                val padding = BitmapUtils.getLabelSize().padding
                tvSubLabel.setPadding(padding.left, padding.top, padding.right, padding.bottom)
            }

            ivIcon.layoutParams = iconLayoutParams
            btnLike.layoutParams = labelLayoutParams

            root.setOnClickListener {
                onItemClick(wallpaper)
            }
        }
    }

    companion object {
        val VIEW_TYPE = 0
    }
}
