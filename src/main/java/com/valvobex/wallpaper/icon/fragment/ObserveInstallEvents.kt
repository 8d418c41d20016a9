/*
 * Collects adapter install events. When a Progress event falls in range, it stores the installed
 * task, adds a shortcut for the package and then navigates to the switch icon screen.
 */
package com.valvobex.wallpaper.icon.fragment

import androidx.navigation.fragment.findNavController
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

suspend fun ThemeIconFragment.observeInstallEvents() {
    adapter!!.installEvents.collect {
        when (it) {
            is ThemeInstallEvent.Progress -> {
                // Both bounds are inclusive, so a progress of 25 or 75 qualifies while 24 or 76
                // does not. blockDetail must be non-null here.
                if (it.progress in 25..75) {
                    appListVM.storeInstalledTask(
                        position,
                        blockDetail!!.packageName,
                        blockDetail!!.componentName,
                        type.downloadIconPath,
                        blockConfig.mode.value,
                        "",
                        blockDetail!!.params,
                    )
                    addShortcutWhenInstall(blockDetail!!.packageName)
                    findNavController().navigate(R.id.switch_icon)
                }
            }
            else -> Unit
        }
    }
}
