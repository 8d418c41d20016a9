/*
 * Shows theme previews and a loading footer in one list. The item's class picks the view type, and
 * the view type picks the holder. Binding a theme loads its preview with Glide and sets a click
 * that passes the theme to IconViewModel.openTheme.
 */
package com.valvobex.wallpaper.icon.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.toExtendedUrlOrString
import app.databinding.ThemeItemBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.bumptech.glide.Glide
import com.valvobex.wallpaper.data.model.ThemeWallpaper
import com.valvobex.wallpaper.icon.viewmodel.IconViewModel
import com.valvobex.wallpaper.ui.feed.LoadingViewHolder

/**
 * The theme tab's rows: one preview per theme and the loading-more footer. A click hands the
 * theme to the view model, which sends the open event.
 */
class ThemesAdapter(private val viewModel: IconViewModel) :
    ListAdapter<Any, RecyclerView.ViewHolder>(ThemeDiffCallback) {

    class ThemeViewHolder(val binding: ThemeItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The layout id doubles as the view type, and any item that is not a ThemeWallpaper becomes
     * the loading footer.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is ThemeWallpaper) R.layout.theme_item else R.layout.item_loading_more

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == R.layout.theme_item) {
            ThemeViewHolder(
                ThemeItemBinding(LayoutInflater.from(parent.context).inflate(R.layout.theme_item, parent, false))
            )
        } else {
            LoadingViewHolder.create(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer rows need no binding. For a theme, getItemViewType gave theme_item, so the holder
        // is a ThemeViewHolder.
        val theme = getItem(position) as? ThemeWallpaper ?: return
        holder as ThemeViewHolder
        Glide.with(holder.binding.iconView)
            .load(theme.preview?.toExtendedUrlOrString())
            .placeholder(R.drawable.wallpaper_placeholder_corners_12dp)
            .into(holder.binding.iconView)
        // Set again on every bind so that a recycled row opens the theme it now shows.
        holder.itemView.setOnClickListener { viewModel.openTheme(theme) }
    }

    object ThemeDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            if (oldItem is ThemeWallpaper && newItem is ThemeWallpaper) oldItem.key == newItem.key else oldItem === newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
