/*
 * Supplies ad signals for a placement by asking the Google Mobile Ads QueryInfo API for query info
 * and forwarding the outcome to a QueryInfoCallback. Without a placement it only reports an error.
 */
package gma.scar;

import android.content.Context;

import androidx.appcompat.app.e_2;

import callback.QueryInfoCallback;

import com.bumptech.glide.j_2;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import math.QuaternionBuffer;

import signals.DeviceUtils;

import task.MaxInterstitialListener;

public final class GmaSignalProvider extends DeviceUtils {
    /**
     * Set in the constructor and passed into every callback built by collectSignal.
     */
    public final j_2 loader;

    public GmaSignalProvider(j_2 loader) {
        this.loader = loader;
    }

    @Override
    public final void collectSignal(final Context context, final String str, boolean isInterstitial, MaxInterstitialListener maxInterstitialListener, QuaternionBuffer quaternionBuffer) {
        // The flag picks INTERSTITIAL when true and REWARDED otherwise; the request is a
        // default-built AdRequest, and the placement string, listener, loader and buffer all reach
        // the callback.
        QueryInfo.generate(context, isInterstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED, new AdRequest.Builder().build(), new QueryInfoCallback(str, new e_2(maxInterstitialListener, this.loader, quaternionBuffer, 20), 2));
    }

    @Override
    public final void collectSignalWithoutPlacement(Context context, boolean isInterstitial, MaxInterstitialListener maxInterstitialListener, QuaternionBuffer quaternionBuffer) {
        DeviceUtils.reportError("GMA v2000 - SCAR signal retrieval without a placementId not relevant", maxInterstitialListener, quaternionBuffer);
    }
}
