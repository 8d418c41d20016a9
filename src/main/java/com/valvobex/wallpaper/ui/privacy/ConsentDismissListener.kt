package com.valvobex.wallpaper.ui.privacy

import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/**
 * An OnConsentFormDismissedListener is used to listen for when a ConsentForm is closed.
 */
class ConsentDismissListener : ConsentForm.OnConsentFormDismissedListener {
    /**
     * Only logs the dismissal; a null formError is logged as "null".
     */
    override fun onConsentFormDismissed(formError: FormError?) {
        Log.d("UserMessagingPlatform", "FormError is $formError")
    }
}
