package com.valvobex.wallpaper.ui.detail.child

import com.airbnb.lottie.z_2
import com.bumptech.glide.g_2

class AnimLoadingListener(
    val fragment: AnimDetailFragment
) : z_2 {

    // Hides the loading bar and the preview image
    override fun a() {
        with(fragment.binding) {
            g_2.M(loadingBar)
            g_2.M(imageView)
        }
    }
}
