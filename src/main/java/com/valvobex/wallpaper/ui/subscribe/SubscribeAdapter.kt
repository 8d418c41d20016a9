/*
 * Shows the subscription plans as a list where each row is a single text view with a check or
 * uncheck drawable, and only the row whose index equals selectedPosition gets the check. The row
 * text is built from the plan's period code and price. SubscribeClickListener reads subsList and
 * selectedPosition to decide which sku to buy, so these two fields are the state this adapter
 * shares with the purchase path.
 */
package com.valvobex.wallpaper.ui.subscribe

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import app.databinding.SubscribeItemBinding

internal class SubscribeAdapter(private val viewModel: SubscriptionViewModel) :
    RecyclerView.Adapter<SubscribeViewHolder>() {
    /**
     * Rows are read straight from this list, so any caller that changes it must notify the adapter
     * itself.
     */
    val subsList = ArrayList<Subs>()
    /**
     * Starts at 0, so the first plan shows as checked before any tap; if it points past the list,
     * the buy button does nothing.
     */
    var selectedPosition: Int = 0

    override fun getItemCount(): Int = subsList.size

    override fun onBindViewHolder(holder: SubscribeViewHolder, position: Int) {
        val subs: Subs = subsList[position]
        // Moving the check means changing selectedPosition and rebinding both the old and the new
        // row.
        val selected = selectedPosition == position
        val drawableId =
            if (selected) R.drawable.subscribe_item_check_bg else R.drawable.subscribe_item_uncheck_bg

        holder.binding.textView.apply {
            val context = holder.itemView.context
            // Period codes: 1 weekly, 2 monthly, 3 quarterly, 4 yearly
            val plan = when (subs.period) {
                1 -> context.getString(R.string.weekly)
                2 -> context.getString(R.string.monthly)
                3 -> context.getString(R.string.quarter)
                4 -> context.getString(R.string.yearly)
                else -> ""
            }
            val period = when (subs.period) {
                1 -> context.getString(R.string.week)
                2 -> context.getString(R.string.month)
                3 -> context.getString(R.string.quarterly)
                4 -> context.getString(R.string.year)
                else -> ""
            }
            // The format string takes three arguments in this order: plan label, price, period
            // unit.
            text = context.getString(R.string.subscribe_plan, plan, subs.price, period)
            // The drawable goes at the start edge, so it moves to the right in right-to-left
            // layouts.
            setCompoundDrawablesRelativeWithIntrinsicBounds(drawableId, 0, 0, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscribeViewHolder {
        return SubscribeViewHolder(SubscribeItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.subscribe_item, parent, false))).apply {
            itemView.setOnClickListener(com.google.android.material.snackbar.a(10, this@SubscribeAdapter, this))
        }
    }
}
