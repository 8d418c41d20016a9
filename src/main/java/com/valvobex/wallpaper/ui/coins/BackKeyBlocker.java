/*
 * A dialog key listener whose kind, fixed at construction, picks the behaviour: kinds 0 and 1 only
 * swallow the back key, and any other kind also sends a privacy-pop analytics event. Returning
 * true tells the dialog the key was handled, so BACK does not dismiss it.
 */
package com.valvobex.wallpaper.ui.coins;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.valvobex.wallpaper.misc.util.AppHelpers;
import com.valvobex.jbox2d.gl.NetworkUtils;
import com.valvobex.wallpaper.misc.report.AnalyticsLogger;
import com.valvobex.wallpaper.ui.dialog.LoadingDialog;

/** Consumes the BACK key for several dialogs; the privacy dialog also reports the back click. */
public final class BackKeyBlocker implements DialogInterface.OnKeyListener {
    public final int kind;

    public BackKeyBlocker(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        boolean z = true;
        switch (this.kind) {
            case 0:
                Object companion = NewUserRewardDialogFragment.Companion;
                // Key code 4 is KEYCODE_BACK; every other key returns false so the dialog handles
                // it as usual.
                if (keyCode != 4) {
                    return false;
                }
                return z;
            case 1:
                Object companion2 = LoadingDialog.Companion;
                if (keyCode != 4) {
                    return false;
                }
                return z;
            default:
                String value;
                // The event is logged before the key check, so each key event delivered here logs
                // it; eu is 0 inside the consent region and 1 outside it.
                if (AppHelpers.isConsentRegion(NetworkUtils.getAppContext())) {
                    value = "0";
                } else {
                    value = "1";
                }
                Bundle bundle = new Bundle();
                bundle.putString("eu", value);
                AnalyticsLogger.INSTANCE.logEvent(bundle, "privacy_pop", "back_click");
                if (keyCode != 4) {
                    return false;
                }
                return z;
        }
    }
}
