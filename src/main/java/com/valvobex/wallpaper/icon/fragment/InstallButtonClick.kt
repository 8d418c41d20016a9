/*
 * Handles a click on the install button by logging an analytics event with the wallpaper title and
 * icon count, then asking the view model to install the chosen icons. Users who removed ads
 * install every selected icon, and the others install only the selected unlocked ones.
 */
package com.valvobex.wallpaper.icon.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import analytics.Analytics
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager

/**
 * The adapter must exist before any click, because every access to it uses !!.
 */
internal class InstallButtonClick(private val fragment: ThemeIconFragment) : (View) -> Unit {
    override fun invoke(button: View) {
        if (SubscribeManager.isRemoveAdsPurchased()) {
            Analytics.logEvent(Bundle().apply {
                putString("name", fragment.wallpaper?.title)
                putString("n", fragment.adapter!!.selectedIcons.size.toString())
            }, "w_theme_icon", "install")
            if (fragment.adapter!!.selectedIcons.isNotEmpty()) {
                // Below Android 8.0 (API 26), the icons are marked installed right away, before
                // the install request is made.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    fragment.adapter!!.installedIcons.addAll(fragment.adapter!!.selectedIcons)
                }
                // With no context nothing is installed, although the event has already been
                // logged.
                val context1 = fragment.context ?: return
                fragment.selectedIcons = fragment.adapter!!.selectedIcons
                // The view model gets a copy, so later selection changes don't alter the list it
                // installs.
                fragment.viewModel.installAllIcons(ArrayList(fragment.adapter!!.selectedIcons), context1)
            }
        } else {
            // Unlike the ad-free branch, an empty selection here logs no event.
            if (fragment.adapter!!.selectedUnlockedIcons.size == 0) return
            Analytics.logEvent(Bundle().apply {
                putString("name", fragment.wallpaper?.title)
                putString("n", fragment.adapter!!.selectedUnlockedIcons.size.toString())
            }, "w_theme_icon", "install")
            if (fragment.adapter!!.selectedUnlockedIcons.isNotEmpty()) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    fragment.adapter!!.installedIcons.addAll(fragment.adapter!!.selectedUnlockedIcons)
                }
                val context2 = fragment.context ?: return
                fragment.selectedIcons = fragment.adapter!!.selectedUnlockedIcons
                fragment.viewModel.installAllIcons(ArrayList(fragment.adapter!!.selectedUnlockedIcons), context2)
            }
        }
    }
}
