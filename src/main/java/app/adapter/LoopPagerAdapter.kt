/*
 * Shows a list of wallpaper items in a RecyclerView that can act as an endless pager. In loop mode
 * the adapter reports a fixed 1000 positions and folds each position back onto the real list by
 * modulo. onCreateViewHolder inflates one full-size item view that must contain a preview image.
 * onBindViewHolder loads the matching ThemeWallpaper preview into that image with Glide and
 * attaches a click listener. Every position reports view type 0, so one holder type serves all
 * items.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.g0_2
import app.databinding.RatioItemBinding
import com.valvobex.util.isLowRamDevice
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.applovin.impl.adview.activity.b.m_2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valvobex.util.ScreenUtil
import com.valvobex.wallpaper.data.model.ThemeWallpaper
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.ui.feed.FeedItemsEvent
import com.valvobex.wallpaper.ui.feed.ViewBindingViewHolder

abstract class LoopPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for every position. Each entry must be a ThemeWallpaper, because
     * onBindViewHolder casts it and throws ClassCastException otherwise.
     */
    val items = ArrayList<Any>()

    var infiniteLoop = false

    val realItemCount: Int
        get() = items.size

    final override fun getItemCount(): Int {
        // Loop mode only takes effect with two or more items. With 3 items it reports 1000
        // positions; with 1 item or an empty list it reports the real size, 1 or 0.
        return if (infiniteLoop && realItemCount > 1) 1000 else realItemCount
    }

    final override fun getItemViewType(position: Int): Int {
        val count = realItemCount
        if (count == 0) return 0
        val i = (position + count) % count
        return 0
    }


    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewBindingViewHolder
        val pos = position
        val count = realItemCount
        // Folds the pager position onto the list. With 3 items, position 7 gives (7 + 3) % 3 = 1
        // and position 999 gives 0. The count == 0 guard avoids a modulo by zero.
        val i = if (count == 0) 0 else (pos + count) % count
        val item = items[i]
        realItemCount
        val adapter = this as FeedItemsEvent
        item as ThemeWallpaper
        val wallpaper: Wallpaper = adapter.items[i] as ThemeWallpaper
        if (viewHolder is ViewBindingViewHolder) {
            val context = viewHolder.itemView.context
            // Stays null when there is no context; the later == true checks treat that case like a
            // normal device.
            val lowPerformance = if (context != null) context.isLowRamDevice() else null
            // Low-performance devices skip the cross-fade
            val transition = if (lowPerformance == true) {
                DrawableTransitionOptions().dontTransition()
            } else {
                DrawableTransitionOptions.withCrossFade()
            }
            val preview = wallpaper.preview
            // Low-RAM devices also bypass Glide's memory cache. The placeholder shows until the
            // preview loads, and the corners are rounded by 8 dp converted to pixels.
            Glide.with(viewHolder.itemView.context).load(g0_2.B(preview)).transition(transition).placeholder(R.drawable.bg_place_holder)
                .skipMemoryCache(lowPerformance == true).transform(RoundedCorners(ScreenUtil.dpToPx(8).toInt()))
                .into(viewHolder.binding.contentView as ImageView)
        }
        // itemView is the same root view that got a listener in onCreateViewHolder. A View keeps a
        // single click listener, so this one replaces that listener on every bind.
        viewHolder?.itemView?.setOnClickListener(m_2(viewHolder, 3, wallpaper, adapter))
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.theme_iteme_layout, parent, false)
        // -1 is MATCH_PARENT for both width and height, so each page fills the pager.
        view.layoutParams = ViewGroup.LayoutParams(-1, -1)
        val previewIV = view.findViewById<ImageView>(R.id.previewIV)
        // The preview image is required. A layout without previewIV fails at once, with the
        // resource name in the message.
        if (previewIV == null) {
            val message = "Missing required view with ID: " + view.resources.getResourceName(R.id.previewIV)
            throw NullPointerException(message)
        }
        val layout = view as ConstraintLayout
        val binding = RatioItemBinding(layout, previewIV, layout, 6)
        val viewHolder = ViewBindingViewHolder(binding)
        view.setOnClickListener(com.google.android.material.snackbar.a(12, this, viewHolder))
        return viewHolder
    }

}
