/*
 * Binds store offers into rows. From storeType each row gets a hint or life title and icon, and
 * its price button is styled by whether userCoin covers the price. Each row also shows one of
 * three action states. Both buttons report the bound position through onItemClick. StoreListView
 * fills items, sets storeType and userCoin, then notifies the adapter.
 */
package com.valvobex.wallpaper.ui.puzzle.store

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.databinding.ItemPuzzleStoreBinding
import com.valvobex.wallpaper.data.model.puzzle.StoreItem

class StoreItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by position on every bind, so its contents must change only together with a notify
     * call.
     */
    val items = mutableListOf<StoreItem>()

    var userCoin = 0

    var storeType: Int = 1

    var onItemClick: ((position: Int) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = (holder as StoreItemViewHolder)
        val item = items[position]
        val type = storeType
        val coin = userCoin
        h.binding.apply {
            val con = root.context
            val title: String
            val iconResId: Int
            // Any storeType other than 1 is shown as a life offer.
            if (type == 1) {
                title = con.getString(R.string.puzzle_store_hint_text, item.amount)
                iconResId = R.drawable.ic_puzzle_hint
            } else {
                title = con.getString(R.string.puzzle_store_life_text, item.amount)
                iconResId = R.drawable.ic_puzzle_life
            }
            tvStoreTitle.text = title
            ivStoreAction.setImageResource(iconResId)

            tvCoinAction.text = item.price.toString()
            // A price equal to the balance counts as affordable: price 50 with 50 coins gets the
            // plain coin icon and background, while price 51 gets the grey variants.
            if (item.price <= coin) {
                tvCoinAction.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0,
                    R.drawable.ic_coin_small,
                    0
                )
                tvCoinAction.setBackgroundResource(R.drawable.bg_layer_shape_70e7c3_0cda92)
            } else {
                tvCoinAction.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0,
                    R.drawable.ic_coin_small_grey,
                    0
                )
                tvCoinAction.setBackgroundResource(R.drawable.bg_layer_shape_c5c5c5_a5a5a5)
            }

            // Loading takes precedence over the item type: a loading row shows only the
            // indeterminate bar; otherwise type 1 shows the reward button and any other type shows
            // the coin button.
            val itemLoading = item.loading
            if (itemLoading) {
                tvCoinAction.isVisible = false
                ivRewardAction.isVisible = false
                loadingBar.isVisible = true
                loadingBar.isIndeterminate = true
            } else if (item.type == 1) {
                tvCoinAction.isVisible = false
                ivRewardAction.isVisible = true
                loadingBar.isVisible = false
            } else {
                tvCoinAction.isVisible = true
                ivRewardAction.isVisible = false
                loadingBar.isVisible = false
            }
            // Listeners are rebuilt on every bind with the position at bind time, action 0 for the
            // coin button and 1 for the reward button.
            tvCoinAction.setOnClickListener(
                StoreItemClickListener(
                    this@StoreItemAdapter,
                    position,
                    0))
            ivRewardAction.setOnClickListener(
                StoreItemClickListener(
                    this@StoreItemAdapter,
                    position,
                    1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_puzzle_store, parent, false) as ConstraintLayout
        val binding = ItemPuzzleStoreBinding.bind(view)
        val holder = StoreItemViewHolder(binding)
        return holder
    }

    override fun getItemCount(): Int = items.size

}
