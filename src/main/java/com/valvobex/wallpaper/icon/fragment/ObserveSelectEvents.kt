/*
 * Collects adapter select events. OpenAd shows the limit dialog. Success and package errors choose
 * between navigating to the switch icon screen and refetching before popping back.
 */
package com.valvobex.wallpaper.icon.fragment

import androidx.navigation.fragment.findNavController
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

suspend fun ThemeIconFragment.observeSelectEvents() {
    adapter!!.selectEvents.collect {
        when (it) {
            is IconSelectEvent.OpenAd -> {
                showLimitDialog()
            }
            is IconSelectEvent.SelectSuccess -> {
                if (isTaskBlocked && activityHandler != null) {
                    findNavController().navigate(R.id.switch_icon)
                } else if (isTaskBlocked || !blockConfig.isBlockEnable) {
                    viewModel.refetch()
                    popBackStack()
                }
            }
            is IconSelectEvent.SelectPakError -> {
                if (isTaskBlocked && activityHandler != null) {
                    findNavController().navigate(R.id.switch_icon)
                }
            }
            else -> Unit
        }
    }
}
