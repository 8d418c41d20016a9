// Stand-in for the Google UMP entry point.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static ConsentInformation getConsentInformation(Context context) {
        return ConsentInformation.INSTANCE;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success,
                                       OnConsentFormLoadFailureListener failure) {
        // This always succeeds with a new form and never calls failure, unlike UMP, which loads
        // the form over the network and can fail.
        MAIN.post(() -> success.onConsentFormLoadSuccess(new ConsentForm()));
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (ConsentInformation.INSTANCE.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            new ConsentForm().show(activity, listener);
        } else {
            MAIN.post(() -> listener.onConsentFormDismissed(null));
        }
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
