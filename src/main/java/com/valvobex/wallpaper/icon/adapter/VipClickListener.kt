/*
 * Builds a banner row's click handler, routing to an edit hint or an install.
 */
package com.valvobex.wallpaper.icon.adapter

import android.view.View
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.icon.model.IconData
import app.databinding.BannerItemBinding

/**
 * An icon already in installedIcons shows the need_edit_icon hint. Otherwise tryInstall gets the
 * banner select view's selected state, its context, the icon and the position.
 */
internal fun ChangeIconAdapter.vipClickListener(
    iconData: IconData,
    binding: BannerItemBinding,
    position: Int,
): (View) -> Unit = {
    if (installedIcons.contains(iconData)) showEditHint(binding.selectView.context, binding.selectView.context.getString(R.string.need_edit_icon))
    else tryInstall(binding.selectView.isSelected, binding.selectView.context, iconData, position)
}
