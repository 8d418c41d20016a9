// Stand-in for a Google native ad: fixed test texts, no icon, a media content and a call to action.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    private final String adUnitId;
    private boolean destroyed;
    private Runnable onImpression;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Every ad has the same headline, body and call to action here, while the SDK returns the
     * served ad's own assets.
     */
    public String getHeadline() {
        return "Test ad";
    }

    public String getBody() {
        return "A native test ad of " + adUnitId;
    }

    public String getCallToAction() {
        return "Install";
    }

    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return new MediaContent();
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * This only sets the flag, while the SDK frees the ad's resources.
     */
    public void destroy() {
        destroyed = true;
    }

    /** Stand-in only: what runs on the first impression, when a NativeAdView shows this ad. */
    public void setOnImpression(Runnable onImpression) {
        this.onImpression = onImpression;
    }

    void recordImpression() {
        Runnable r = onImpression;
        onImpression = null;
        if (r != null) r.run();
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
