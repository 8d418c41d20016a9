package com.valvobex.wallpaper.misc.ad;

public final class AdManager2 extends BaseNativeAd {
    public static final AdManager2 INSTANCE = new AdManager2();

    @Override
    public final void requestAd() {
        p4.AdManager adManager = p4.AdManager.INSTANCE;
        // Loads only while no ad is held for my_native, which avoids duplicate requests.
        if (!p4.AdManager.hasAd(this.placement)) {
            p4.AdManager.load(this.placement, NativeAdPreviewRenderer.INSTANCE);
        }
    }

    public AdManager2() {
        super("my_native");
    }
}
