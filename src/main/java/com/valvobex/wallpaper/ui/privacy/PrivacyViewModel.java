/*
 * Records the user's answer to the privacy prompt. It posts the choice, wrapped in a new
 * ObjectHolder, to a LiveData that is also exposed as result. It then logs a privacy_pop analytics
 * event that carries the region-based eu parameter.
 */
package com.valvobex.wallpaper.ui.privacy;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.valvobex.wallpaper.misc.util.AppHelpers;
import com.valvobex.jbox2d.gl.NetworkUtils;
import com.valvobex.wallpaper.ObjectHolder;
import com.valvobex.wallpaper.WallpaperApplication;
import com.valvobex.wallpaper.misc.report.AnalyticsLogger;

public final class PrivacyViewModel extends ViewModel {

    public final MutableLiveData<ObjectHolder<Boolean>> resultData = new MutableLiveData<>();
    /**
     * result and resultData are one object, so observers of result get every posted choice.
     */
    public final MutableLiveData<ObjectHolder<Boolean>> result = resultData;

    public final void onPrivacyChoice(boolean agreed) {
        // postValue can be called from any thread and delivers the value on the main thread. If
        // several choices are posted before delivery, only the last one reaches observers.
        resultData.postValue(new ObjectHolder<>(agreed));
        String str;
        if (agreed) {
            Context context = WallpaperApplication.appContext;
            // Both branches build the same "eu" parameter, "0" when AppHelpers.isConsentRegion is true for the region,
            // otherwise "1". Only the event name differs.
            boolean euCountryFlag = AppHelpers.isConsentRegion(NetworkUtils.getRegion());
            Bundle bundle = new Bundle();

            str = euCountryFlag ? "0" : "1";
            bundle.putString("eu",  str);

            AnalyticsLogger.logEvent(bundle, "privacy_pop", "button_click");
        } else {
            Context context = WallpaperApplication.appContext;
            boolean euCountryFlag = AppHelpers.isConsentRegion(NetworkUtils.getRegion());
            Bundle bundle = new Bundle();
            str = euCountryFlag ? "0" : "1";
            bundle.putString("eu",  str);

            AnalyticsLogger.logEvent(bundle, "privacy_pop", "no_button_click");
        }
    }
}
