/*
 * Lists the crop shapes as square PathView items, sized by diy_crop_shape_size, one for each Path.
 * The item views are built in code, so there is a single view type and the holder is an empty
 * anonymous ViewHolder. Each item's click listener gets the adapter and that item's Path.
 */
package com.valvobex.wallpaper.ui.diy.crop

import android.graphics.Path
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ui.diy.crop.widget.PathView

/** The crop shapes: a tap lays the shape over the image (the crop follows it) and selects it. */
class CropShapeAdapter(val host: CropActivity, private val shapes: List<Path>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedView: View? = null

    override fun getItemCount() = shapes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = parent.resources.getDimensionPixelSize(R.dimen.diy_crop_shape_size)
        val view = PathView(parent.context, null).apply { layoutParams = ViewGroup.LayoutParams(size, size) }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as PathView).setPath(shapes[position])
        holder.itemView.setOnClickListener(com.google.android.material.snackbar.a(5, this, shapes[position]))
    }
}
