package com.valvobex.wallpaper.ui.diy.action

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShadowCardBinding
import app.databinding.SwitchableTextBinding
import com.valvobex.wallpaper.data.model.Multiple
import com.valvobex.wallpaper.data.model.diy.DiyActionItem
import com.valvobex.wallpaper.ui.base.BaseDiyAdapter

class DiyActionAdapter : BaseDiyAdapter() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Item and unknown view types both inflate the card layout, so an unrecognised type
            // falls back to an item card.
            DiyActionItemViewHolder.ITEM_TYPE -> {
                ShadowCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .run {
                        DiyActionItemViewHolder(this)
                    }
            }

            DiyActionTitleViewHolder.TITLE_TYPE -> {
                val binding =
                    SwitchableTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DiyActionTitleViewHolder(binding)
            }

            else -> {
                ShadowCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .run {
                        DiyActionItemViewHolder(this)
                    }
            }
        }
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int, item: Multiple) {
        // Title holders need no binding, so they are skipped.
        when (holder) {
            is DiyActionItemViewHolder -> {
                // The cast assumes every position bound to an item holder holds a DiyActionItem;
                // any other model throws here.
                item as DiyActionItem
                holder.binding.run {
                    // The large drawable becomes the card background and the small one its icon.
                    viewA.background = item.bgDrawable
                    viewC.text = item.text
                    viewB.setImageDrawable(item.iconDrawable)
                }
            }
        }
    }
}
