/*
 * Forwards a click to onPreviewClick on the view model of one of four detail fragment types,
 * chosen by index.
 */
package com.valvobex.wallpaper.ui.detail

import android.view.View
import com.valvobex.wallpaper.ui.base.BaseFragment2

internal class DetailClickListener2(
    private val fragment: BaseFragment2,
    private val index: Int,
) : View.OnClickListener {
     override fun onClick(view: View) {
         // Index 0 is anim, 1 is gravity, 2 is photo, and any other value is unity; an index that
         // does not match the fragment's real type throws ClassCastException.
         when(index) {
             0 -> (fragment as AnimDetailTestFragment).viewModel.onPreviewClick()
             1 -> (fragment as GravityDetailTestFragment).viewModel.onPreviewClick()
             2 -> (fragment as PhotoDetailTestFragment).viewModel.onPreviewClick()
             else -> (fragment as UnityDetailTestFragment).viewModel.onPreviewClick()
         }
     }
}
