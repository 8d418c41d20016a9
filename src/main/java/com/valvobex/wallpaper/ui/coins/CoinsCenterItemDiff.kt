/*
 * Compares coins-center list items for DiffUtil: reference identity decides whether two items are
 * the same, equals() whether their contents match.
 */
package com.valvobex.wallpaper.ui.coins

import androidx.recyclerview.widget.DiffUtil

object CoinsCenterItemDiff : DiffUtil.ItemCallback<CoinsCenterItem>() {

    override fun areItemsTheSame(oldItem: CoinsCenterItem, newItem: CoinsCenterItem): Boolean =
        oldItem === newItem

    override fun areContentsTheSame(
        oldItem: CoinsCenterItem,
        newItem: CoinsCenterItem
    ): Boolean =
        oldItem == newItem
}
