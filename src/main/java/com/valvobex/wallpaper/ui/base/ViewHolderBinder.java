package com.valvobex.wallpaper.ui.base;

import androidx.recyclerview.widget.f2_2;

/** Binds the item at the given position to a view holder. */
public interface ViewHolderBinder {
    /**
     * position is the adapter position of the item bound into holder.
     */
    void onBindViewHolder(f2_2 holder, int position);
}
