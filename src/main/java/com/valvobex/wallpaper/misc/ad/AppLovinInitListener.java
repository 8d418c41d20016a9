/*
 * Marks AppLovin as ready when its SDK finishes init, then sets the shared flow to true if AdMob
 * and consent are also ready.
 */
package com.valvobex.wallpaper.misc.ad;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration config) {
        AdReadyState.appLovinReady = true;

        if (AdReadyState.isReady()) {
            AdReadyState.adReadyFlow.setValue(Boolean.TRUE);
        }
    }
}
