/*
 * Builds a card row's click handler, which either shows an edit hint or starts an install.
 */
package com.valvobex.wallpaper.icon.adapter

import android.view.View
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.icon.model.IconData
import app.databinding.CardItemBinding

/**
 * Icons already in installedIcons get the need_edit_icon hint; others go to tryInstall with the
 * select view's current selected state.
 */
internal fun ChangeIconAdapter.notVipClickListener(
    iconData: IconData,
    binding: CardItemBinding,
    position: Int,
): (View) -> Unit = {
    if (installedIcons.contains(iconData)) showEditHint(binding.selectView.context, binding.selectView.context.getString(R.string.need_edit_icon))
    else tryInstall(binding.selectView.isSelected, binding.selectView.context, iconData, position)
}
