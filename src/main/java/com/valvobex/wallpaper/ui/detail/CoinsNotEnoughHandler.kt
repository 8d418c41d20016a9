/*
 * Builds a not-enough-coins dialog from the given args and the activity's general show and dismiss
 * listeners.
 */
package com.valvobex.wallpaper.ui.detail

import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.data.model.args.CoinsNotEnoughArgs

internal class CoinsNotEnoughHandler(private val activity: WallpaperDetailTestActivity) :
    (CoinsNotEnoughArgs) -> Unit {

    override fun invoke(args: CoinsNotEnoughArgs) {
        val confirmAction = activity.onGeneralShowListener
        val cancelAction = activity.onGeneralDismissListener
        val dialog = retrofit2.a.newCoinsNotEnoughDialog(args, confirmAction, cancelAction)
        // The dialog goes through AppHelpers.showIfAllowed with the activity's fragment manager
        // and TAG.
        AppHelpers.showIfAllowed(dialog, activity.supportFragmentManager, activity.TAG)
    }
}
