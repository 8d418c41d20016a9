package com.valvobex.wallpaper.misc.ad;

public final class LoadNativeAd extends AdPlacementType {
    public static final LoadNativeAd INSTANCE = new LoadNativeAd();

    /**
     * Every LoadNativeAd compares equal to every other, which matches the fixed hashCode and
     * toString.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadNativeAd)) {
            return false;
        }
        LoadNativeAd loadNativeAd = (LoadNativeAd) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant value, consistent with equals treating all instances alike.
        return -889738762;
    }

    @Override
    public final String toString() {
        return "LoadNativeAd";
    }

    public LoadNativeAd() {
        super("load_native", 1, 0);
    }
}
