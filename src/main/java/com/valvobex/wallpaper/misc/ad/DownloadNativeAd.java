package com.valvobex.wallpaper.misc.ad;

/**
 * Placement "download_native"; both numbers go to AdPlacementType unchanged.
 */
public final class DownloadNativeAd extends AdPlacementType {
    public static final DownloadNativeAd INSTANCE = new DownloadNativeAd();

    public DownloadNativeAd() {
        super("download_native", 4, 0);
    }

}
