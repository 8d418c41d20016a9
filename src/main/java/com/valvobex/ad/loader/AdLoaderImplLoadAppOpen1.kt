package com.valvobex.ad.loader

import android.app.Activity
import android.util.Log
import androidx.transition.g0_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Loads an app open ad and suspends until [loadComplete] is completed by the load callback.
 * Timeouts and other failures are reported to the loader.
 */
internal suspend fun AdLoadController.loadAppOpenAd(activity: Activity, request: AdRequest, loadComplete: CompletableDeferred<Any?>) {
    // Reports a timeout or any other load failure instead of throwing; an exception never leaves
    // this function.
    try {
        withTimeout(8000L) {
            // Orientation is fixed to portrait. The callback completes loadComplete on both
            // success and failure.
            AppOpenAd.load(activity, adConfig.value, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, AppOpenLoadCallback(this@loadAppOpenAd, loadComplete))
            loadComplete.await()
        }
    } catch (e: TimeoutCancellationException) {
        reportLoadError("type 2 splash  Ad loading timed out")
        if (g0_2.c) {
            Log.e("AdLib", "type 2 splash  Ad loading timed out")
        }
    } catch (e: Exception) {
        reportLoadError("type 2 splash  Ad loading timed out")
    }
}
