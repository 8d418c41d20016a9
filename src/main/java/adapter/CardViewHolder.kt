/*
 * RecyclerView holder that keeps a CardItemBinding so an adapter can fill its views.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBinding

class CardViewHolder(val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
