/*
 * Supplies data-binding hooks for the detail pager. "blur" fills an ImageView from the wallpaper's
 * microThumb through TinyThumb, and "items" hands a new list to the pager's adapter for diffing.
 */
package com.valvobex.wallpaper.ui.detail

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.subgarden.airbrush.loaders.TinyThumb
import com.valvobex.util.isLowRamDevice
import com.valvobex.wallpaper.data.model.Wallpaper

@BindingAdapter("blur")
fun blur(imageView: ImageView, wallpaper: Wallpaper?) {
    // A null wallpaper or a low-RAM device clears the image. An empty microThumb returns without
    // clearing, so the previous image stays.
    wallpaper ?: run {
        imageView.setImageDrawable(null)
        return
    }
    val context = imageView.context
    if (context.isLowRamDevice()) {
        imageView.setImageDrawable(null)
        return
    }
    val microThumb = wallpaper.microThumb
    if (microThumb.isNullOrEmpty()) return
    Glide.with(context)
        .load(TinyThumb(microThumb))
        .centerCrop()
        .skipMemoryCache(true)
        .into(imageView)
}

@BindingAdapter("items")
fun setItems(recyclerView: ViewPager2, items: List<Wallpaper>?) {
    // A null list is ignored. The pager's adapter must already be a WallpaperPagerAdapter for the
    // cast to succeed.
    items?.let {
        (recyclerView.adapter as WallpaperPagerAdapter).submitList(it)
    }
}
