/*
 * Binds a grid made of an album entry and background images, sizing each cell to the screen ratio.
 * createItemViewHolder picks AlbumViewHolder for view type 1 and ImageViewHolder for any other
 * type. bindItem then either stretches the album layout or loads the item's image with Glide at
 * one third of the screen width.
 */
package com.valvobex.wallpaper.ui.diy.bg

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.g0_2
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.bumptech.glide.Glide
import com.valvobex.util.ScreenUtil
import com.valvobex.view.RatioImageView
import com.valvobex.view.RatioLinearLayout
import com.valvobex.wallpaper.data.model.Multiple
import com.valvobex.wallpaper.data.model.diy.ImageItem
import com.valvobex.wallpaper.ui.base.BaseDiyAdapter
import app.databinding.RatioItemBinding

class DiyChoseBgAdapter : BaseDiyAdapter() {
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: Multiple) {
        if (holder is AlbumViewHolder) {
            val context = holder.binding.parent.context
            (holder.binding.parent as RatioLinearLayout).ratio = ScreenUtil.getScreenRatio(context)
        } else if (holder is ImageViewHolder) {
            // A position whose item is not an ImageItem returns before any binding, so the
            // recycled view keeps whatever it last showed.
            val imageItem = getMultipleItem(position) as? ImageItem ?: return
            val context = holder.binding.cardView.context
            (holder.binding.viewD as RatioImageView).ratio = ScreenUtil.getScreenRatio(context)
            // Three cells fit across the screen. For example, a width of 1080 and a ratio of 0.5
            // give w = 360 and h = 720; both the integer division and toInt truncate.
            val w = ScreenUtil.screenWidth / 3
            val h = (w / ScreenUtil.getScreenRatio(context)).toInt()
            // The memory cache is skipped and the decode size is fixed to w by h. The placeholder
            // colour shows until the image arrives.
            Glide.with(holder.binding.viewD.context)
                .load(g0_2.B(imageItem.imgUrl))
                .placeholder(R.color.bg_feed_item_place_holder)
                .centerCrop().skipMemoryCache(true)
                .override(w, h)
                .into(holder.binding.viewD as RatioImageView)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view type 1 is the album entry, every other type is a background image
        if (viewType == 1) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chose_bg_album, parent, false)
            val layout = view as RatioLinearLayout
            val choseAlbum = view.findViewById<AppCompatImageView>(R.id.tv_chose_album)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_chose_album)
                )
            // The binding is built by hand rather than through inflate. A missing tv_chose_album
            // fails at once with a NullPointerException naming the resource.
            return AlbumViewHolder(RatioItemBinding(layout, layout, choseAlbum, 1))
        }
        return ImageViewHolder(RatioItemBinding.inflate(LayoutInflater.from(parent.context), parent))
    }
}
