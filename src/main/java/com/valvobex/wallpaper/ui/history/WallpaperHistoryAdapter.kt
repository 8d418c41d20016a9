/*
 * Keeps its own list of history wallpapers and binds each entry, together with the shared view
 * model, to a WallpaperHistoryViewHolder.
 */
package com.valvobex.wallpaper.ui.history

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvobex.wallpaper.data.model.Wallpaper

class WallpaperHistoryAdapter(
    private val viewModel: WallpapersHistoryViewModel,
) : RecyclerView.Adapter<WallpaperHistoryViewHolder>() {
    private val wallpapersHistory: ArrayList<Wallpaper> = ArrayList()

    override fun getItemCount(): Int {
        return wallpapersHistory.size
    }

    /**
     * Copies the references into the adapter's own list, so later changes to the caller's list are
     * not seen until the next submit.
     */
    fun submitList(wallpapers: List<Wallpaper>) {
        this.wallpapersHistory.clear()
        this.wallpapersHistory.addAll(wallpapers)

        // Redraws every row with no diffing, even when only one entry changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: WallpaperHistoryViewHolder, position: Int) {
        val sItem = wallpapersHistory[position]
        holder.bind(viewModel, sItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperHistoryViewHolder {
        return WallpaperHistoryViewHolder.from(parent)
    }
}
