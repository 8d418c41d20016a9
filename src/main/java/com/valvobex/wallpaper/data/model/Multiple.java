/*
 * Implementations report a fixed view type: DiyActionTitle 1, ImageItem 2.
 */
package com.valvobex.wallpaper.data.model;

/** A list entry of a multi-type adapter; the view type picks its holder. */
public interface Multiple {
    int getViewType();
}
