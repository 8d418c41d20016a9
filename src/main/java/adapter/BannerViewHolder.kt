/*
 * Wraps a data-bound row layout in a RecyclerView holder that keeps its binding for the adapter to
 * fill. The companion factory inflates the layout into the parent without attaching it, because
 * RecyclerView attaches rows itself.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BannerItemBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

class BannerViewHolder(val binding: BannerItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0

        /** The change-icon row of users who removed ads (item_change_icon). */
        fun create(parent: ViewGroup): BannerViewHolder = BannerViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_change_icon, parent, false)
        )
    }
}
