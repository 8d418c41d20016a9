// Stand-in for the Singular SDK (no attribution service here): calls are only logged.
package com.singular.sdk;

import android.util.Log;

public class Singular {
    public static void setFCMDeviceToken(String token) {
        Log.i("Singular", "setFCMDeviceToken " + token);
    }
}
