// Stand-in for the Google Mobile Ads load callback of full-screen ads.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** The stand-in's load: the ad arrives on the main thread at once, or fails while {@link MobileAds#failLoads}. */
    public static <T> void deliver(AdLoadCallback<T> callback, T ad) {
        boolean fail = MobileAds.failLoads;
        MobileAds.MAIN.post(() -> {
            if (fail) callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            else callback.onAdLoaded(ad);
        });
    }
}
