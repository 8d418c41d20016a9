/*
 * Callback that opens the app settings for the given DiyActionActivity, then returns true.
 */
package com.valvobex.wallpaper.ui.diy.action

import analytics.Analytics

class InstructionsDialogOpenSettings(
    private val activity: DiyActionActivity
) : () -> Boolean {

    override fun invoke(): Boolean {
        Analytics.openAppSettings(activity)
        return true
    }
}
