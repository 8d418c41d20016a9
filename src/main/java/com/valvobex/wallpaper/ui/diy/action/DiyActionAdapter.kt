/*
 * Builds view holders for the DIY action list and fills action cards from DiyActionItem data.
 * Title rows are inflated but never bound, while cards get their background, icon and text on each
 * bind.
 */
package com.valvobex.wallpaper.ui.diy.action

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShadowCardBinding
import app.databinding.SwitchableTextBinding
import com.valvobex.wallpaper.data.model.Multiple
import com.valvobex.wallpaper.data.model.diy.DiyActionItem
import com.valvobex.wallpaper.ui.base.BaseDiyAdapter

class DiyActionAdapter : BaseDiyAdapter() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            DiyActionItemViewHolder.ITEM_TYPE -> {
                inflateCard(parent)
                    .run {
                        DiyActionItemViewHolder(this)
                    }
            }

            DiyActionTitleViewHolder.TITLE_TYPE -> {
                // The title layout's root must be an AppCompatTextView, which is passed as both
                // views of the binding.
                val text = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_diy_action_title, parent, false) as AppCompatTextView
                val binding = SwitchableTextBinding(text, text, 0)
                DiyActionTitleViewHolder(binding)
            }

            else -> {
                // Any unrecognised view type still gets an action card holder rather than an
                // error.
                inflateCard(parent)
                    .run {
                        DiyActionItemViewHolder(this)
                    }
            }
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: Multiple) {
        // Title holders match no branch, so their text stays as inflated.
        when (holder) {
            is DiyActionItemViewHolder -> {
                // Precondition: an item at a card position must be a DiyActionItem, or this cast
                // throws ClassCastException.
                item as DiyActionItem
                holder.binding.run {
                    viewA.background = item.bgDrawable
                    (viewC as TextView).text = item.text
                    (viewB as ImageView).setImageDrawable(item.iconDrawable)
                }
            }
        }
    }

    /** An action card: its background (viewA), icon (viewB) and name (viewC). */
    private fun inflateCard(parent: ViewGroup): ShadowCardBinding {
        // The root must be a CardView, and bindItem casts viewB and viewC to ImageView and
        // TextView, so those ids need matching view kinds.
        val card = LayoutInflater.from(parent.context).inflate(R.layout.item_diy_action, parent, false) as CardView
        return ShadowCardBinding(card, card.findViewById(R.id.diy_action_bg), card.findViewById(R.id.diy_action_icon),
            card.findViewById<TextView>(R.id.diy_action_text), 2)
    }
}
