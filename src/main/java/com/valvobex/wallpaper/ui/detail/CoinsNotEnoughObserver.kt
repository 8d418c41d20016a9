/*
 * Reacts to each CoinsNotEnoughArgs value by requesting a dialog from retrofit2.a with the
 * activity's shared show and dismiss listeners, then passing it to AppHelpers.showIfAllowed with
 * the activity's fragment manager and TAG.
 */
package com.valvobex.wallpaper.ui.detail

import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.data.model.args.CoinsNotEnoughArgs

internal class CoinsNotEnoughObserver(
    private val activity: WallpaperDetailActivity
) : (CoinsNotEnoughArgs) -> Unit {
    override fun invoke(args: CoinsNotEnoughArgs) {
        val dialog = retrofit2.a.newCoinsNotEnoughDialog(
            args,
            activity.onGeneralShowListener,
            activity.onGeneralDismissListener
        )
        AppHelpers.showIfAllowed(dialog, activity.supportFragmentManager, activity.TAG)
    }
}
