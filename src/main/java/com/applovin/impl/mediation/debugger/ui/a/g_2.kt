package com.applovin.impl.mediation.debugger.ui.a

import android.content.DialogInterface
import com.valvobex.wallpaper.icon.fragment.ThemeIconFragment
import com.valvobex.wallpaper.ui.unlock.CoinsCheckoutDialogFragment
import com.valvobex.wallpaper.ui.unlock.CoinsNotEnoughDialogFragment

/** Shared dismiss listener; [kind] selects which owner is notified. */
class g_2(val target: Any, val kind: Int) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        // The target is cast according to kind, so a mismatched pair throws ClassCastException
        // when the dialog closes. Kinds 0 and 1, dismiss handlers of the AppLovin and Vungle SDKs,
        // are in LibraryInternals.kt.
        when (kind) {
            // Only the reference is cleared. Nothing else is notified for this kind.
            2 -> {
                (target as ThemeIconFragment).limitView = null
            }

            3 -> {
                // With no callback set, the dismiss does nothing here.
                with(target as CoinsCheckoutDialogFragment) {
                    dismissCallback?.invoke()
                }
            }

            else -> {
                with(target as CoinsNotEnoughDialogFragment) {
                    onDismissAction?.invoke()
                }
            }
        }
    }
}
