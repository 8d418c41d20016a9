// Stand-in for the Google UMP consent form: showing it records consent as obtained and reports it
// dismissed without an error.
package com.google.android.ump;

import android.app.Activity;
import android.util.Log;

public class ConsentForm {
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        Log.i("UserMessagingPlatform", "consent form shown");
        // Consent is marked obtained without asking, unlike UMP, which waits for the user's
        // choice.
        ConsentInformation.INSTANCE.consentStatus = ConsentInformation.ConsentStatus.OBTAINED;
        UserMessagingPlatform.MAIN.post(() -> listener.onConsentFormDismissed(null));
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
