/*
 * RecyclerView holder keeping an IconLabelBinding so an adapter can fill its views.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconLabelBinding

class PosterViewHolder(val binding: IconLabelBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
