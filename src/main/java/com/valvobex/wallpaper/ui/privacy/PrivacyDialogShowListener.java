/*
 * Logs a privacy_pop pop_show event each time the dialog is shown. The eu parameter is "0" when
 * AppHelpers.isConsentRegion returns true for NetworkUtils.getRegion and "1" otherwise, the same
 * values PrivacyViewModel logs for the button clicks.
 */
package com.valvobex.wallpaper.ui.privacy;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.valvobex.wallpaper.misc.util.AppHelpers;
import com.valvobex.jbox2d.gl.NetworkUtils;
import com.valvobex.wallpaper.WallpaperApplication;
import com.valvobex.wallpaper.misc.report.AnalyticsLogger;


public final class PrivacyDialogShowListener implements DialogInterface.OnShowListener {

    @Override
    public final void onShow(DialogInterface dialog) {
        Context context = WallpaperApplication.appContext;
        boolean requireEuCountry = AppHelpers.isConsentRegion(NetworkUtils.getRegion());
        final Bundle bundle = new Bundle();
        final String string = "eu";
        final String param = requireEuCountry ? "0" : "1";
        bundle.putString(string, param);
        AnalyticsLogger.logEvent(bundle, "privacy_pop", "pop_show");
    }
}
