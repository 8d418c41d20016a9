/*
 * Click listener for the two controls of the theme title row. Whatever position it was built with,
 * a click posts ObjectHolder(true) to the view model's themeState.
 */
package com.valvobex.wallpaper.ui.feed

import android.view.View
import com.valvobex.wallpaper.ObjectHolder

class ThemeTitleClickListener(val adapter: WallpapersAdapter, val position: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (position) {
            0 -> {
                adapter.viewModel.themeState.postValue(ObjectHolder(true))
            }
            else -> {
                adapter.viewModel.themeState.postValue(ObjectHolder(true))
            }
        }
    }

}
