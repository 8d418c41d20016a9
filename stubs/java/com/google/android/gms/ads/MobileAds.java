// Stand-in for the Google Mobile Ads SDK (no ad network here): start-up completes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Set by a test: while true, every Google ad load of this stand-in fails with "No fill". */
    public static volatile boolean failLoads = false;

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        MAIN.post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /**
     * The configuration is dropped, so test device ids change nothing here, while the SDK applies
     * them to later requests.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
