/*
 * Builds a coins checkout dialog from the given args and the activity's general show and dismiss
 * listeners.
 */
package com.valvobex.wallpaper.ui.detail

import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.data.model.args.CoinsCheckoutArgs

internal class CoinsCheckoutHandler(private val activity: WallpaperDetailTestActivity) :
    (CoinsCheckoutArgs) -> Unit {

    override fun invoke(args: CoinsCheckoutArgs) {
        val confirmAction = activity.onGeneralShowListener
        val cancelAction = activity.onGeneralDismissListener
        val dialog = retrofit2.a.newCoinsCheckoutDialog(args, confirmAction, cancelAction)
        // The dialog is handed to AppHelpers.showIfAllowed with the activity's fragment manager
        // and TAG, and is not shown directly.
        AppHelpers.showIfAllowed(dialog, activity.supportFragmentManager, activity.TAG)
    }
}
