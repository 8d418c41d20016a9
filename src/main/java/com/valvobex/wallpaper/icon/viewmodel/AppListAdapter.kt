/*
 * Shows apps as icon-and-label rows and sends row taps back to the owning view model. Rows are
 * bound from appInfos, which the collector refills from outside. Icons come from AppIconCache,
 * keyed by package name, and are loaded and converted only on a cache miss. A tap goes through
 * ClickHandler to handleItemClick, which dismisses the dialog and runs onItemClick with this
 * adapter's mode in the view model's coroutine scope.
 */
package com.valvobex.wallpaper.icon.viewmodel

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import app.databinding.IconLabelBinding

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.icon.adapter.ClickHandler
import com.valvobex.wallpaper.icon.manager.AppIconCache
import com.valvobex.wallpaper.icon.model.AppInfo

import adapter.PosterViewHolder

import kotlinx.coroutines.launch

class AppListAdapter(
    val owner: AppListViewModel,
    val mode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions index straight into this list, so it must match what the RecyclerView was last
     * told about.
     */
    val appInfos = mutableListOf<AppInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PosterViewHolder(IconLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = appInfos.size

    /**
     * Every row uses the same view type, with the layout resource id as its value.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_app_list

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PosterViewHolder
        val bean = appInfos[position]
        with(holder.binding) {
            try {
                val packageName = bean.activityInfo.packageName
                val iconCache = AppIconCache.instance
                // A cache hit skips loading the drawable. On a miss, the converted bitmap is
                // stored so later binds of the same package reuse it.
                var bitmap: Bitmap? = iconCache.getBitmap(packageName)
                if (bitmap == null) {
                    val icon: Drawable = bean.activityInfo.loadIcon(iconView.context.applicationContext.packageManager)
                    bitmap = iconCache.drawableToBitmap(icon)
                    if (bitmap != null) {
                        iconCache.putBitmap(packageName!!, bitmap)
                    }
                }
                if (bitmap != null) {
                    iconView.setImageBitmap(bitmap)
                }
            } catch (e: Exception) {

            }
            labelView.text = bean.appName
            holder.itemView.setOnClickListener(ClickHandler(position, 0, this@AppListAdapter))
        }
    }

    companion object {
        @JvmStatic
        fun handleItemClick(adapter: AppListAdapter, position: Int) {
            val bean = adapter.appInfos[position]
            with(adapter.owner) {
                appListDialog?.dismiss()
                // onItemClick runs in viewModelScope, so its lifetime follows the view model and
                // not the dialog dismissed just before.
                viewModelScope.launch {
                    onItemClick(bean, adapter.mode)
                }
            }
        }
    }



}
