/*
 * Called when the Google Mobile Ads SDK finishes initializing; it passes the InitializationStatus
 * straight on to Ad$Companion$init$1$1.onAdMobInitialized.
 */
package com.valvobex.wallpaper.misc.ad;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdMobInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Ad$Companion$init$1$1.onAdMobInitialized(initializationStatus);
    }
}
