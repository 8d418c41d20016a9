/*
 * Shows a pageable list of wallpapers, picking one of three holder kinds from each item's runtime
 * subtype and binding every holder with the shared view model and one fixed target size. A video
 * holder's bind also consumes a play request the view model has left pending. Parallax holders are
 * resumed on attach only when they sit at currentPosition, and are destroyed on both detach and
 * recycle.
 */
package com.valvobex.wallpaper.ui.detail

import android.util.Size
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvobex.wallpaper.data.model.ParallaxWallpaper
import com.valvobex.wallpaper.data.model.VideoWallpaper
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.WallpaperDiffCallback

class WallpaperPagerAdapter(
    private val viewModel: WallpaperDetailViewModel,
    private val size: Size
) : ListAdapter<Wallpaper, RecyclerView.ViewHolder>(WallpaperDiffCallback) {

    /**
     * Compared with a holder's bindingAdapterPosition on attach. It starts at 0, so only the first
     * page's parallax holder resumes until this is changed.
     */
    internal var currentPosition = 0

    companion object {
        private const val VIEW_TYPE_ORIGIN = 0
        private const val VIEW_TYPE_VIDEO = 1
        private const val VIEW_TYPE_PARALLAX = 2
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is neither VideoWallpaper nor ParallaxWallpaper gets the plain image type.
        return when (getItem(position)) {
            is VideoWallpaper -> VIEW_TYPE_VIDEO
            is ParallaxWallpaper -> VIEW_TYPE_PARALLAX
            else -> VIEW_TYPE_ORIGIN
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val wallpaper = getItem(position)
        if (holder is WallpaperViewHolder) {
            holder.bind(viewModel, wallpaper, size)
        } else if (holder is VideoWallpaperViewHolder) {
            // This cast, like the parallax one below, holds because getItemViewType gives the
            // video type only to VideoWallpaper items.
            holder.bind(viewModel, wallpaper as VideoWallpaper, size)
            // The flag is cleared before playing, so one pending request starts playback once. Any
            // later video bind will not replay it.
            if (viewModel.waitingToPlayVideo) {
                viewModel.waitingToPlayVideo = false
                viewModel.playVideo()
            }
        } else if (holder is ParallaxWallpaperViewHolder) {
            holder.bind(viewModel, wallpaper as ParallaxWallpaper, size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_VIDEO -> VideoWallpaperViewHolder.from(parent)
            VIEW_TYPE_PARALLAX -> ParallaxWallpaperViewHolder.from(parent)
            else -> WallpaperViewHolder.from(parent)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A parallax page attached away from currentPosition stays unresumed, for example one
        // prefetched beside the visible page.
        if (holder is ParallaxWallpaperViewHolder && currentPosition == holder.bindingAdapterPosition) {
            holder.resume()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Destroying on detach as well as on recycle means a reattached parallax holder has to be
        // resumed again.
        if (holder is ParallaxWallpaperViewHolder) {
            holder.destroy()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ParallaxWallpaperViewHolder) {
            holder.destroy()
        }
    }
}
