/*
 * Turns a list of DrawerItem values into drawer rows. Each item's class picks a layout resource
 * id, and that id also serves as the view type. onCreateViewHolder inflates that layout, checks
 * that its child views exist and wraps them in a holder. onBindViewHolder then fills in only the
 * entry and version rows. Content is replaced through submitList, which also triggers the redraw.
 */
package com.valvobex.wallpaper.ui.drawer

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.databinding.RatioItemBinding
import app.databinding.ShadowCardBinding
import app.databinding.SingleViewBinding

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

class DrawerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This list is public and mutable, but submitList is the only method here that notifies the
     * view, so a caller that edits it directly must call a notify method itself.
     */
    val items = ArrayList<DrawerItem>()

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the whole content and redraws every row because no per-item diff is computed, and
     * the lint warning about that is suppressed. addAll copies the elements, so later changes to
     * the caller's list do not reach the adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<DrawerItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The layout id is returned as the view type, so onCreateViewHolder can switch on it
        // directly. DrawerItemAlternate and any unlisted DrawerItem type share the divider layout.
        return when (items[position]) {
            is DrawerItemDefault -> R.layout.drawer_item_avatar
            is DrawerItemAlternate -> R.layout.drawer_item_divider
            is VersionInfo -> R.layout.drawer_item_about
            is EntryItem -> R.layout.drawer_item_entry
            else -> R.layout.drawer_item_divider
        }
    }

    /**
     * Avatar and divider rows carry no per-item data, so only entry and version rows are bound. An
     * item and holder pair that does not match is skipped without error.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is EntryItem && holder is EntryViewHolder) {
            holder.binding.apply {
                // The icon is set only when the item has one.
                item.icon?.let { (secondaryView as ImageView).setImageDrawable(it) }
                (nameTV as TextView).text = item.text
                // The handler is set on every bind, so a recycled row always carries the click
                // handler of its current item.
                relativeLayout.setOnClickListener { item.onClick(it) }
            }
        } else if (item is VersionInfo && holder is DrawerItemViewHolder) {
            holder.binding.apply {
                (secondaryView as TextView).text = item.versionName
            }
        }
    }

    // Child views are looked up by hand; a missing one fails with the id of the first view not found.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.drawer_item_avatar -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.drawer_item_avatar, parent, false)
                // Example: if avatarIV is found but avatarTV is not, missingId has already moved
                // to avatarTV, so the message names that id.
                var missingId = R.id.avatarIV
                val avatarIV = view.findViewById<ImageView>(R.id.avatarIV)
                if (avatarIV != null) {
                    missingId = R.id.avatarTV
                    val avatarTV = view.findViewById<TextView>(R.id.avatarTV)
                    if (avatarTV != null) {
                        // The avatar layout's root must be a LinearLayout, otherwise this cast
                        // throws ClassCastException.
                        return AvatarViewHolder(RatioItemBinding(view as LinearLayout, avatarIV, avatarTV, 0))
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            R.layout.drawer_item_about -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.drawer_item_about, parent, false)
                var missingId = R.id.iconIV
                val iconIV = view.findViewById<ImageView>(R.id.iconIV)
                if (iconIV != null) {
                    missingId = R.id.nameTV
                    val nameTV = view.findViewById<TextView>(R.id.nameTV)
                    if (nameTV != null) {
                        missingId = R.id.versionTV
                        val versionTV = view.findViewById<TextView>(R.id.versionTV)
                        if (versionTV != null) {
                            // The about layout's root must be a RelativeLayout, otherwise this
                            // cast throws ClassCastException.
                            return DrawerItemViewHolder(ShadowCardBinding(view as RelativeLayout, iconIV, nameTV, versionTV, 0))
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            R.layout.drawer_item_entry -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.drawer_item_entry, parent, false)
                var missingId = R.id.arrowIV
                val arrowIV = view.findViewById<ImageView>(R.id.arrowIV)
                if (arrowIV != null) {
                    missingId = R.id.iconIV
                    val iconIV = view.findViewById<ImageView>(R.id.iconIV)
                    if (iconIV != null) {
                        missingId = R.id.nameTV
                        val nameTV = view.findViewById<TextView>(R.id.nameTV)
                        if (nameTV != null) {
                            // Entry rows use the same binding class as the about row but with no
                            // trailing argument, passing arrowIV, iconIV and nameTV in that order.
                            return EntryViewHolder(ShadowCardBinding(view as RelativeLayout, arrowIV, iconIV, nameTV))
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                // Reached for the divider type and for any view type not matched above, so an
                // unknown type still gets a divider holder.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.drawer_item_divider, parent, false)
                    ?: throw NullPointerException("rootView")
                DividerViewHolder(SingleViewBinding(view, 0))
            }
        }
    }
}
