// Stand-in for the AppsFlyer SDK (no attribution service here): calls are only logged.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void logAdRevenue(AFAdRevenueData data, Map<String, ?> additionalParameters) {
        Log.i("AppsFlyer", "logAdRevenue " + data + " " + additionalParameters);
    }

    public void updateServerUninstallToken(Context context, String token) {
        Log.i("AppsFlyer", "updateServerUninstallToken " + token);
    }
}
