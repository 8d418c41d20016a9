package com.valvobex.wallpaper.misc.ad;

import ads.AdManager;

public final class UnlockSuccessPageNativeAd extends BaseNativeAd {

    public static final UnlockSuccessPageNativeAd INSTANCE = new UnlockSuccessPageNativeAd();

    public UnlockSuccessPageNativeAd() {
        super("unlock_success_page_native");
    }

    /**
     * Loads only while nothing is cached for this placement, so repeated calls add no extra
     * requests. Rendering uses UnlockedNativeAdRenderer.
     */
    @Override
    public final void requestAd() {
        String placementId = this.placementId;
        if (!AdManager.isLoaded(placementId)) {
            AdManager.load(placementId, UnlockedNativeAdRenderer.INSTANCE);
        }
    }

}
