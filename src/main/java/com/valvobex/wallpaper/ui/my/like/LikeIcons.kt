/*
 * Picks the like button image from a liked state. A state of 1 shows the enabled icon. Every other
 * value shows a disabled icon, using the VIP variant when ad removal was bought.
 */
package com.valvobex.wallpaper.ui.my.like

import androidx.appcompat.widget.AppCompatImageView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager

object LikeIcons {
    fun setLikeIcon(view: AppCompatImageView, likedState: Int) = view.setLikeIcon(likedState)
}

fun AppCompatImageView.setLikeIcon(likedState: Int) {
    when (likedState) {
        1 -> setImageResource(R.drawable.ic_like_enabled_ab)
        else -> if (SubscribeManager.isRemoveAdsPurchased()) setImageResource(R.drawable.ic_like_disabled_vip_ab)
        else setImageResource(R.drawable.ic_like_disabled_ab)
    }
}
