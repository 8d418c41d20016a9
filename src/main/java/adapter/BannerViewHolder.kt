package adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BannerItemBinding

/**
 * Holder for banner items; its view type constant is zero, as in the other holders.
 */
class BannerViewHolder(val binding: BannerItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
