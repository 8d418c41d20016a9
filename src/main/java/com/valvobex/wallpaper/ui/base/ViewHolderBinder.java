package com.valvobex.wallpaper.ui.base;

import androidx.recyclerview.widget.RecyclerView;

/** Binds the item at the given position to a view holder. */
public interface ViewHolderBinder {
    /**
     * position is the adapter position of the item bound into holder.
     */
    void onBindViewHolder(RecyclerView.ViewHolder holder, int position);
}
