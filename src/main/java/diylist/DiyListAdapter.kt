/*
 * Shows a list of FeedItem entries in which DIY wallpapers render as image tiles and two kinds of
 * native ad item render through their own holders. ListAdapter compares submitted lists with
 * FeedItemDiffCallback. getItemViewType maps each item class to a number that onCreateViewHolder
 * switches on. onBindViewHolder checks both the item and the holder type before binding, so a
 * mismatch binds nothing instead of throwing.
 */
package diylist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RatioImageBinding
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.a
import com.valvobex.wallpaper.data.model.FeedItem
import com.valvobex.wallpaper.data.model.MaxNativeItem
import com.valvobex.wallpaper.data.model.NativeItem
import com.valvobex.wallpaper.data.model.diy.DiyWallpaper
import com.valvobex.wallpaper.ui.feed.MaxNativeAdViewHolder
import com.valvobex.wallpaper.ui.feed.NativeAdViewHolder
import com.valvobex.wallpaper.ui.my.FeedItemDiffCallback
import com.valvobex.wallpaper.misc.ad.NativeAdViewDestroyer as AdapterOptions

/** A DIY wallpaper tile of the my-wallpapers DIY tab. */
class DiyViewHolder(val binding: RatioImageBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * The my-wallpapers DIY tab: the user's DIY wallpapers, with the native ad rows mixed in as the
 * other tabs have them. A tap on a wallpaper goes to [onItemClick].
 */
class DiyListAdapter(private val viewDestroyer: AdapterOptions) :
    ListAdapter<FeedItem, RecyclerView.ViewHolder>(FeedItemDiffCallback) {

    var onItemClick: ((DiyWallpaper?, Int) -> Unit)? = null

    /**
     * The numbers are only keys shared with onCreateViewHolder: any item that is neither ad kind,
     * including a DiyWallpaper, gets 1, which falls into the else branch there.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is NativeItem -> 2
        is MaxNativeItem -> 8
        else -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // Only this ad holder's view is registered with viewDestroyer; the holder for the other ad
        // kind is created without it.
        2 -> retrofit2.a.createNativeAdViewHolder(parent).apply { viewDestroyer.register(binding.adView) }
        8 -> retrofit2.a.createMaxNativeAdViewHolder(parent)
        else -> DiyViewHolder(RatioImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
            itemView.setOnClickListener(a(6, this, this@DiyListAdapter))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is DiyWallpaper -> if (holder is DiyViewHolder) {
                // Glide ties the load to the thumbnail view, so when a holder is recycled this
                // load replaces the earlier one for that view.
                Glide.with(holder.binding.thumbImage).load(item.imgUrl).into(holder.binding.thumbImage)
            }
            is NativeItem -> if (holder is NativeAdViewHolder) holder.bindNativeAd(item.nativeAd)
            is MaxNativeItem -> if (holder is MaxNativeAdViewHolder) holder.bindAd(item.nativeAd)
        }
    }
}
