/*
 * Recycler view holder that shows the root of a RatioImageBinding and keeps the binding so
 * adapters can reach its views.
 */
package com.valvobex.wallpaper.ui.my;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RatioImageBinding;

public final class MyWallpaperViewHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_ITEM = 0;
    public final RatioImageBinding binding;

    public MyWallpaperViewHolder(RatioImageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
