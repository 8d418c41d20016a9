package com.google.android.material.snackbar

// Case 5 of the click listener `a`: a click on the crop shape list of another version of the DIY
// crop screen (a CropShapeAdapter that this version has not: its CropActivity lists the shapes
// itself). Nothing builds the listener with this case, so this file stays out of the build (see
// the README).

import android.graphics.Path
import android.view.View
import com.valvobex.wallpaper.ui.diy.crop.CropShapeAdapter

fun onCropShapeClick(b: Any?, c: Any?, view: View) {
                val adapter = b as CropShapeAdapter
                c as Path
                adapter.itemClickListener.host.shapeOverlayView.setShapePath(c)
                adapter.selectedView?.isSelected = false
                view.isSelected = true
                adapter.selectedView = view
}
