package com.valvobex.wallpaper.ui.detail.child

import com.airbnb.lottie.z_2
import com.valvobex.view.hide

class AnimLoadingListener(
    val fragment: AnimDetailFragment
) : z_2 {

    // Hides the loading bar and the preview image
    override fun a() {
        with(fragment.binding) {
            loadingBar.hide()
            imageView.hide()
        }
    }
}
