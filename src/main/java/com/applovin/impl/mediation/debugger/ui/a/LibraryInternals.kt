/*
 * Routes a dialog dismiss to a.c for kind 0 or to NativeAdPresenter.b for kind 1, passing the
 * DialogInterface along. Other kinds are ignored, and target must match the type the chosen kind
 * casts to.
 */
package com.applovin.impl.mediation.debugger.ui.a

// Dismiss handlers of the AppLovin and Vungle SDKs that the shrunk build merged into g_2 as its
// kinds 0 and 1. They are the SDKs' private internals under shrunk names, and nothing of the app
// builds a g_2 with these kinds, so this file stays out of the build (see the README).

import android.content.DialogInterface
import com.vungle.ads.internal.presenter.NativeAdPresenter

fun dispatchSdkDismiss(target: Any, kind: Int, di: DialogInterface) {
        when (kind) {
            0 -> {
                a.c(target as a, di)
            }

            1 -> {
                NativeAdPresenter.b(target as NativeAdPresenter, di)
            }
        }
}
