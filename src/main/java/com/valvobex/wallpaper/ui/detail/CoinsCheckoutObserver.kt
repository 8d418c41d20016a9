/*
 * Reacts to each CoinsCheckoutArgs value by requesting a checkout dialog from retrofit2.a with the
 * activity's shared show and dismiss listeners, then passing it to AppHelpers.showIfAllowed with
 * the activity's fragment manager and TAG.
 */
package com.valvobex.wallpaper.ui.detail

import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.data.model.args.CoinsCheckoutArgs

internal class CoinsCheckoutObserver(
    private val activity: WallpaperDetailActivity
) : (CoinsCheckoutArgs) -> Unit {
    override fun invoke(args: CoinsCheckoutArgs) {
        val dialog = retrofit2.a.newCoinsCheckoutDialog(
            args,
            activity.onGeneralShowListener,
            activity.onGeneralDismissListener
        )
        AppHelpers.showIfAllowed(dialog, activity.supportFragmentManager, activity.TAG)
    }
}
