/*
 * A function object that opens the app settings for the given DiyChoseBgActivity through Analytics
 * and then returns true.
 */
package com.valvobex.wallpaper.ui.diy.background

import analytics.Analytics

class InstructionsOpenSettings(private val activity: DiyChoseBgActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        Analytics.openAppSettings(activity)
        return true
    }
}
